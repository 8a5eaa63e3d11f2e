/*
 * Runs three server-side checks, on a shop name, a member name and a phone number, and each
 * returns a BaseModel2. All three use the CheckShopNameCallback type and the same pipeline:
 * subscribe on the IO scheduler, observe on the Android main thread, pass the item to onLoaded,
 * and pass any error to onNotAvailable after ResponseError.handle.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.BaseModel2;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.CheckShopNameSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteCheckShopNameSource implements CheckShopNameSource {
    /**
     * shopName is sent unchanged; nothing here trims it or tests it for an empty string.
     */
    @Override
    public void checkShopName(String shopName, CheckShopNameCallback callback) {
        MyAppService.myAppService.checkShopName(shopName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel2 baseModel2) {
                        // The result is passed on as received; checking what it says is left to
                        // the callback.
                        callback.onLoaded(baseModel2);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    // A stream that ends without emitting an item leaves the callback uncalled.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This check also reports through CheckShopNameCallback, so if one callback object serves
     * several checks, the call alone does not tell it which check answered.
     */
    @Override
    public void checkMemberName(String memberName, CheckShopNameCallback callback) {
        MyAppService.myAppService.checkMemberName(memberName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel2 baseModel2) {
                        callback.onLoaded(baseModel2);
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

    /**
     * This check follows the same pattern for a phone number. Two quick calls each open their own
     * request, so their replies may reach the callback in either order.
     */
    @Override
    public void checkPhone(String phone, CheckShopNameCallback callback) {
        MyAppService.myAppService.checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel2>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel2 baseModel2) {
                        callback.onLoaded(baseModel2);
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
