/*
 * Loads the buyer-side ShouHou detail for an order number through getShouhouDetail_buyer and
 * reports the ShouhouDetailBuyerModel to a ShouHouDetailRemoteCallback. The request runs on the io
 * scheduler and results come back on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ShouHouDetailSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteShouHouDetailSource implements ShouHouDetailSource {

    @Override
    public void getShouHouDetail(String orderNo, ShouHouDetailSource.ShouHouDetailRemoteCallback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getShouhouDetail_buyer(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouhouDetailBuyerModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShouhouDetailBuyerModel shouhouDetailBuyerModel) {
                        // Unlike the other sources, this callback uses onShouHouLoaded and
                        // onShouHouNotAvailable rather than onLoaded and onNotAvailable.
                        callback.onShouHouLoaded(shouhouDetailBuyerModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is mapped by ResponseError.handle before delivery.
                        callback.onShouHouNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
