/*
 * Looks up goods details by a GoodsID and the caller's coordinates, and delivers the
 * CommodityContentGroupModel to a MyBaseCallback. The class keeps no state and does not extend
 * BaseRemoteSource, so each call is a separate request run on the io scheduler and observed on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.GetNewGoodsDetailsByGoodsIDSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetNewGoodsDetailsByGoodsIDSource implements GetNewGoodsDetailsByGoodsIDSource {
    @Override
    public void getNewGoodsDetailsByGoodsID(int GoodsID, double Longitude, double Latitude, final MyBaseCallback<CommodityContentGroupModel> callback) {
        // Longitude and Latitude pass through as doubles, and a fixed 1 is always appended as the
        // fourth argument rather than taken from the caller.
        MyAppService.myAppService.getNewGoodsDetailsByGoodsID(GoodsID, Longitude, Latitude, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommodityContentGroupModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are converted by ResponseError.handle, and no onLoaded follows.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CommodityContentGroupModel baseModel) {
                // The model reaches the callback unchanged.
                callback.onLoaded(baseModel);
            }
        });
    }
}
