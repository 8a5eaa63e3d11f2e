/*
 * Loads one page of a merchant's goods list through getGoodsList and returns the same
 * CommodityBean0 type that the commodity manager source uses. The call runs on the io scheduler,
 * and its outcome is delivered on the Android main thread. A success goes to onLoaded, and an
 * error, once ResponseError.handle has converted it, goes to onNotAvailable.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.CommodityBean0;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CommodityListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCommodityListSource implements CommodityListSource {

    @Override
    public void getCommodityListData(int merchantID, int state, int page, CommodityListSourceCallback callback) {
        MyAppService.myAppService
                .getGoodsList(merchantID,state,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommodityBean0>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommodityBean0 commodityBean0) {
                              // Runs once for each emitted bean. Nothing is stored, so each page
                              // is passed straight to the caller to merge or display.
                              callback.onLoaded(commodityBean0);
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
