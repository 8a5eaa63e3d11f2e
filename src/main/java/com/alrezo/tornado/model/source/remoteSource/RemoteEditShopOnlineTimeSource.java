/*
 * Saves two custom shop online times on the server and hands the BaseModel reply to a
 * MyBaseCallback; the request is subscribed on the RxJava IO scheduler and observed on the Android
 * main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.EditShopOnlineTimeSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteEditShopOnlineTimeSource implements EditShopOnlineTimeSource {
    @Override
    public void editShopOnlineTime(String diyFirstTime, String diyLaterTime, final MyBaseCallback<BaseModel> callback) {
        // Both times are sent as the caller formatted them; no parsing or ordering check between
        // the first and later time happens here.
        MyAppService.myAppService.editShopOnlineTime(diyFirstTime, diyLaterTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            // The callback is driven only by onNext and onError; completion adds nothing.
            @Override
            public void onComplete() {

            }
        });
    }
}
