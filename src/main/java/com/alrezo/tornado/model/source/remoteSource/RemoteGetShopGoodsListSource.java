/*
 * Requests a shop's goods list filtered by type ids, search text, quote type, condition and sort
 * order, and passes the resulting ShopDetailsBean to a GetShopGoodsListCallback. The class keeps
 * no state. Each call is subscribed on the io scheduler and observed on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ShopDetailsBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.GetShopGoodsListSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteGetShopGoodsListSource implements GetShopGoodsListSource {
    @Override
    public void getShopGoodsList(int userID, int typeId, String typeId3, String typeId2, String searchValue, String quotedType, String condition, String sort, int pindex, final GetShopGoodsListCallback callback) {
        // All nine arguments are forwarded in the same order the method receives them, so swapping
        // any of the String parameters silently changes the query. No argument is null-checked.
        MyAppService.myAppService.getShopGoodsList(userID, typeId, typeId3, typeId2, searchValue, quotedType, condition, sort, pindex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopDetailsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Errors end the stream and are reported once, via ResponseError.handle.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ShopDetailsBean bean) {
                // The bean reaches the callback as the service produced it.
                callback.onLoaded(bean);
            }
        });
    }
}
