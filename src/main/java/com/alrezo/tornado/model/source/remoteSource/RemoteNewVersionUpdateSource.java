/*
 * Checks the remote service for a newer app version, given the current versionNo, and passes the
 * NewVersionUpdateModel to the callback on the Android main thread after the request runs on the
 * RxJava io scheduler. Unlike the sources that ignore their Disposable, it stores it in the
 * mDisposable field inherited from BaseRemoteSource, so code with access to that field can cancel
 * the latest request.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.NewVersionUpdateModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.NewVersionUpdateSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteNewVersionUpdateSource extends BaseRemoteSource implements NewVersionUpdateSource {

    @Override
    public void newVersionUpdate(int versionNo, MyBaseCallback<NewVersionUpdateModel> callback) {
        // The second argument is fixed at 2 for every call, and only versionNo comes from the
        // caller.
        MyAppService.myAppService.newVersionUpdate(versionNo, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewVersionUpdateModel>() {
                    // Each new call overwrites mDisposable, so only the most recent request's
                    // handle is kept.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(NewVersionUpdateModel model) {
                        callback.onLoaded(model);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
