/*
 * Loads merchant monitoring data through a service call that takes no arguments, and delivers the
 * MerchantMonitoringModel to a MyBaseCallback. The class implements its interface directly without
 * extending BaseRemoteSource, holds no fields, and starts an independent request on every call.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.RemoteGetMerchantMonitoringSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetMerchantMonitoring implements RemoteGetMerchantMonitoringSource {

    @Override
    public void getMerchantMonitoring(final MyBaseCallback<MerchantMonitoringModel> callback) {
        // The request runs on the io scheduler, and the observer methods below run on the Android
        // main thread.
        MyAppService.myAppService.getMerchantMonitoring().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MerchantMonitoringModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Any request or parsing failure reaches the caller only in the form produced by
                // ResponseError.handle.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(MerchantMonitoringModel detailModel) {
                // The model is forwarded unchanged, once for each emission.
                callback.onLoaded(detailModel);
            }
        });
    }
}
