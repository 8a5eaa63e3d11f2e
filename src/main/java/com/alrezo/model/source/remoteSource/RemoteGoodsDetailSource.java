/*
 * Fetches commodity details for a user and key ID, together with an activity tag and a longitude
 * and latitude, and reports to a GetsaleTypeCallback on the Android main thread. Despite its name,
 * getLatestNews calls the getGoodsDetail endpoint. Unlike the other sources, it splits a
 * successful response by whether it has content. It also builds its own error text instead of
 * using ResponseError.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GoodsDetailSource;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGoodsDetailSource implements GoodsDetailSource {

    @Override
    public void getLatestNews(int userid,int keyid, int activitytag, double longitude, double latitude, final GetsaleTypeCallback callback) {
        // The five arguments reach getGoodsDetail in the order received, with the coordinates kept
        // as doubles.
        MyRetrofit.getRetrofit().create(MyApiService.class).getGoodsDetail(userid,keyid,activitytag,longitude,latitude).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommodityDetailsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommodityDetailsBean commodityDetailsModel) {

                // A response whose getContent() is null still counts as a failure.
                // onSaleTypeLoadedFail receives the whole bean, so the caller can read whatever
                // the response did carry.
                if(commodityDetailsModel.getContent()!=null){

                    callback.onSaleTypeLoaded(commodityDetailsModel);
                }else {
                    callback.onSaleTypeLoadedFail(commodityDetailsModel);

                }



            }

            @Override
            public void onError(Throwable e) {
                // Concatenating the Throwable calls its toString, so the message is the class tag
                // followed by the exception's class name and any message.
                callback.onSaleTypeNotAvailable("RemoteGoodsDetailSource"+e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
