/*
 * Fetches the list of refuse reasons in one request with no parameters. The resulting
 * SomeReasonModel, or the error converted by ResponseError.handle, is handed to the callback on
 * the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.RefuseReasonListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteRefuseReasonListSource implements RefuseReasonListSource {
    @Override
    public void getRefuseReasonList(RefuseReasonListSourceCallback callback) {
        // The network work runs on the IO scheduler, and the Disposable is discarded. The request
        // therefore cannot be cancelled from here, and the callback runs whenever the request
        // ends, even if its caller has already gone.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getRefuseReasonList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SomeReasonModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SomeReasonModel someReasonModel) {
                        callback.onLoaded(someReasonModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
