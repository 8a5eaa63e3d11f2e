/*
 * Requests a commodity details model for a user, merchant and goods id and reports it to a
 * GetGoodsDetail2Callback. The network call runs on the IO scheduler, and results are observed on
 * the Android main thread. The method returns immediately; the callback fires later from there.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetGoodsDetail2Source;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetGoodsDetail2Source implements GetGoodsDetail2Source {
    @Override
    public void getGoodsDetail2(int userID, int merchantID, int goodsID, final GetGoodsDetail2Callback callback) {
        // The three ids are forwarded in parameter order: userID, merchantID, goodsID.
        MyAppService.myAppService.getGoodsDetail2(userID,merchantID,goodsID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityDetailsModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityDetailsModel commodityDetailsModel) {
                        // The success method on this callback type is named onloaded, in lower
                        // case.
                        callback.onloaded(commodityDetailsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors arrive here only after ResponseError.handle has converted them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
