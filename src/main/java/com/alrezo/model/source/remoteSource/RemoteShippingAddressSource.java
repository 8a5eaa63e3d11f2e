/*
 * Reads, deletes and saves a user's shipping addresses through the remote API, each operation
 * reporting to its own callback type. Reading yields a ShippingAddressModel, while delete and save
 * both yield a BaseModel. Every request is subscribed on the io scheduler and observed on the
 * Android main thread, and every failure passes through ResponseError.handle before reaching the
 * callback's onNotAvailable. The three methods share no state, so they may be called in any order,
 * and none keeps its Disposable.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.address.ShippingAddressModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ShippingAddressSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteShippingAddressSource implements ShippingAddressSource {

    @Override
    public void getShippingAddress(int userID, String tag, ShippingAddressSourceCallback callback) {
        // userID and the tag string are forwarded as given, with no check on either.
        MyRetrofit.getRetrofit().create(MyApiService.class).getShippingAddress(userID, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShippingAddressModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShippingAddressModel shippingAddressModel) {
                        callback.onLoaded(shippingAddressModel);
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

    @Override
    public void deleteShippingAddress(int userID, int addressID, DeleteShippingAddressSourceCallback callback) {
        // Deletion sends both the owning userID and the addressID; the two ints are adjacent, so
        // passing them in swapped order would compile but target a different record.
        MyRetrofit.getRetrofit().create(MyApiService.class).deleteShippingAddress(userID, addressID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The BaseModel is forwarded without inspecting any status it carries;
                        // whether the server accepted the deletion is left to the callback to read
                        // from the model.
                        callback.onLoaded(baseModel);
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

    @Override
    public void saveShippingAddress(int addressID, String province, String city, String area, String provinceCityArea, String detailedAddress, String withaddress,
                                    String receive, String receivephone, int userID, int isDefault, String tag, SaveShippingAddressSourceCallback callback) {
        // All twelve arguments are forwarded positionally; most are Strings, so swapping province,
        // city or area would compile but send the wrong address. isDefault is an int flag passed
        // through as is.
        MyRetrofit.getRetrofit().create(MyApiService.class).saveShippingAddress(addressID, province, city, area, provinceCityArea, detailedAddress, withaddress,
                receive, receivephone, userID, isDefault, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // As with deletion, the reply is passed on untouched and the callback
                        // decides what the BaseModel means.
                        callback.onLoaded(baseModel);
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
