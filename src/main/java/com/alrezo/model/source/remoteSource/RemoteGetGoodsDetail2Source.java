/*
 * Loads a commodity-details model for a user, merchant and goods key id and reports it to a
 * GetGoodsDetail2Callback. The request runs on an IO thread, and its outcome is switched to the
 * Android main thread before the callback is invoked. Each emitted model reaches onloaded, while
 * an error is mapped through ResponseError.handle and handed to onNotAvailable; completion
 * triggers nothing.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetGoodsDetail2Source;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetGoodsDetail2Source implements GetGoodsDetail2Source {
    @Override
    public void getGoodsDetail2(final int userId, int merchantId, int goodsKeyID, final GetGoodsDetail2Callback callback) {
        MyRetrofit.getRetrofit().create(MyApiService.class).getGoodsDetail2(userId, merchantId, goodsKeyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityDetailsModel commodityDetailsModel) {
                        callback.onloaded(commodityDetailsModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Because the Throwable is mapped here, the callback receives whatever
                        // ResponseError.handle produces, not the raw exception.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
