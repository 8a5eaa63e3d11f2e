/*
 * Asks the server about a newer app version for the current versionNo and returns a
 * NewVersionUpdateModel through a MyBaseCallback. Unlike the plain sources, it extends
 * BaseRemoteSource and stores the subscription in the inherited mDisposable field. The work runs
 * on the IO scheduler, and callbacks run on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.NewVersionUpdateModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.BaseRemoteSource;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.NewVersionUpdateSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteNewVersionUpdateSource extends BaseRemoteSource implements NewVersionUpdateSource {
    /**
     * The caller supplies only versionNo; the method returns before the server answers.
     */
    @Override
    public void newVersionUpdate(int versionNo, final MyBaseCallback<NewVersionUpdateModel> callback) {
        // The API call always sends a fixed 2 as its second argument, alongside versionNo.
        MyRetrofit.getRetrofit()
                .create(MyApiService.class)
                .newVersionUpdate(versionNo, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewVersionUpdateModel>() {
                    // Stores the subscription in the inherited mDisposable. Each new call
                    // overwrites the value saved by the previous one, so only the latest request
                    // is held there.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull NewVersionUpdateModel newVersionUpdateModel) {
                        callback.onLoaded(newVersionUpdateModel);
                    }

                    // Errors are converted by ResponseError.handle and delivered once through
                    // onNotAvailable.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
