/*
 * Loads a MerchantMonitoringModel with no request parameters and delivers it through a
 * MyBaseCallback. The request runs on the IO scheduler, and both outcomes are switched to the
 * Android main thread before they reach the callback. A success calls onLoaded; an error is
 * translated by ResponseError.handle and passed to onNotAvailable, and completion does nothing
 * further.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.RemoteGetMerchantMonitoringSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetMerchantMonitoring implements RemoteGetMerchantMonitoringSource {


    @Override
    public void getMerchantMonitoring(final MyBaseCallback<MerchantMonitoringModel> callback) {
        // subscribeOn sits on the same line as the service call but still applies, so the network
        // work runs on an IO thread.
        MyRetrofit.getRetrofit().create(MyApiService.class).getMerchantMonitoring()                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MerchantMonitoringModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MerchantMonitoringModel detailModel) {
                        callback.onLoaded(detailModel);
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
