/*
 * Fetches commodity details for a user, goods, merchant and location, and splits the result across
 * three methods of a GetsaleTypeCallback. The request runs on the RxJava IO scheduler and reports
 * on the Android main thread. A reply with content counts as loaded, a reply without content
 * counts as failed, and a thrown error becomes a plain text message instead of going through
 * ResponseError.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GoodsDetailSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGoodsDetailSource implements GoodsDetailSource {
    /**
     * longitude and latitude are passed as doubles without range checks, after the user, goods and
     * merchant IDs.
     */
    @Override
    public void getLatestNews(int userID, int goodsID, int merchantID, double longitude, double latitude, GetsaleTypeCallback getsaleTypeCallback) {
        MyAppService.myAppService.getGoodsDetail(userID,goodsID,merchantID,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityDetailsBean commodityDetailsBean) {
                        // RxJava 3 does not allow null items, so the bean itself is non-null and
                        // only its content needs checking.
                        if (commodityDetailsBean.getContent() != null) {
                            getsaleTypeCallback.onSaleTypeLoaded(commodityDetailsBean);
                        }else {
                            // A reply with null content is still passed on whole, so the caller
                            // can read any other fields the bean carries.
                            getsaleTypeCallback.onSaleTypeLoadedFail(commodityDetailsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the class name joined directly to e.toString() with no
                        // separator. For example, an IOException with the message timeout gives
                        // RemoteGoodsDetailSourcejava.io.IOException: timeout.
                        getsaleTypeCallback.onSaleTypeNotAvailable("RemoteGoodsDetailSource"+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
