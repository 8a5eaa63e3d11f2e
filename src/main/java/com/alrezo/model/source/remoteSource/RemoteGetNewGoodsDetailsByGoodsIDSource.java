/*
 * Fetches content for one goods id, together with a longitude and latitude, and passes the
 * CommodityContentGroupModel to a MyBaseCallback. The coordinates are doubles forwarded with the
 * id, so the endpoint receives the caller's location alongside the item. Network work runs on the
 * IO scheduler and callbacks run on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.GetNewGoodsDetailsByGoodsIDSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetNewGoodsDetailsByGoodsIDSource implements GetNewGoodsDetailsByGoodsIDSource {


    /**
     * 新的商品详情
     */

    @Override
    public void getNewGoodsDetailsByGoodsID(int goodsID, double longitude, double latitude, final MyBaseCallback<CommodityContentGroupModel> callback) {

        // The argument order is goodsID, longitude, latitude. Swapping the two doubles would still
        // compile but would send the wrong position.
        MyRetrofit.getRetrofit().create(MyApiService.class).getNewGoodsDetailsByGoodsID(goodsID,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityContentGroupModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityContentGroupModel myCartModel) {
                        callback.onLoaded(myCartModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are converted by ResponseError.handle before they reach the
                        // caller.
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
