/*
 * Requests a page of shop goods using a user id, enterprise id, type, price range, search text,
 * sort and order settings, and delivers the ShopDetailsBean to a GetShopGoodsListCallback. The
 * filters and sort keys are Strings forwarded without parsing, so the caller supplies them in the
 * form the endpoint expects. Work runs on the IO scheduler and results arrive on the Android main
 * thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.ShopDetailsBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.GetShopGoodsListSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteGetShopGoodsListSource implements GetShopGoodsListSource {

    /**
     * 获取店铺中的商品列表
     */

    @Override
    public void getShopGoodsList(int userID, int enterpriseID, String typeID, String priceStart, String priceEnd, String goodSearch, String sortType, String orderType, int currentPage, GetShopGoodsListCallback callback) {
        // All nine arguments keep the method's parameter order. The two price bounds and the sort
        // keys are adjacent Strings, so swapping them would still compile.
        MyRetrofit.getRetrofit().create(MyApiService.class).getShopGoodsList(userID,enterpriseID,typeID,priceStart,priceEnd,goodSearch,sortType,orderType,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean) {
                        callback.onLoaded(shopDetailsBean);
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
