/*
 * Fetches the list of refuse reasons from the server, with no arguments. The resulting
 * SomeReasonModel goes to the callback's onLoaded, or the failure handled by ResponseError goes to
 * onNotAvailable. The request runs on an IO thread and the callback runs on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ShouHouManager.SomeReasonModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.RefuseReasonListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteRefuseReasonListSource implements RefuseReasonListSource {

    @Override
    public void getRefuseReasonList(final RefuseReasonListSourceCallback callback) {

        // Each call starts a new request and nothing is cached here. Calling twice fetches twice
        // and fires the callback twice.
        MyAppService.myAppService.getRefuseReasonList()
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
