/*
 * Fetches advertising deposit info from the shared service with no arguments, and hands the
 * AdvDepositInfoModel or the error to an AdvDepositInfoSourceCallback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AdvDepositInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAdvDepositInfoSource implements AdvDepositInfoSource {
    @Override
    public void getAdvDepositInfo(final AdvDepositInfoSourceCallback callback) {
        // The network work runs on an IO thread, and observeOn delivers each result on the Android
        // main thread.
        MyAppService.myAppService.getAdvDepositInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdvDepositInfoModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdvDepositInfoModel adInfosModel) {
                       callback.onLoaded(adInfosModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives the value ResponseError.handle derives from the
                        // throwable.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
