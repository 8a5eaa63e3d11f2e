/*
 * Updates shop information on the remote service in two ways: a single key and value pair, or a
 * full address made of province, city, area, street address and coordinates. Both overloads run
 * the request on the IO scheduler, observe on the Android main thread, and report either the
 * BaseModel reply or the handled error to a ModifyShopInfoCallback.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ModifyShopInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteModifyShopInfoSource implements ModifyShopInfoSource {
    /**
     * key and value are sent unchanged to the two-argument modifyShopInfo endpoint; nothing here
     * checks them.
     */
    @Override
    public void modifyShopInfo(String key, String value, ModifyShopInfoCallback callback) {
        MyAppService.myAppService.modifyShopInfo(key, value).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Longitude and latitude travel as strings, so any number formatting is up to the caller; they
     * are sent after the four address parts, longitude first and latitude second.
     */
    @Override
    public void modifyShopInfo(String province, String city, String area, String address, String longitude, String latitude, ModifyShopInfoCallback callback) {
        MyAppService.myAppService.modifyShopInfo(province, city, area, address, longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
