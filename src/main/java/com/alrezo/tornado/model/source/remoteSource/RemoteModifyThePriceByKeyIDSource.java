/*
 * Sends a price change for a merged order, carrying the modifyMoney and modifyFreightMoney
 * amounts, and reports the BaseModel reply through a MyBaseCallback. Unlike the plain sources, it
 * extends BaseRemoteSource and keeps the subscription's Disposable in the inherited mDisposable
 * field. The request runs on the IO scheduler and the callbacks run on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.ModifyThePriceByKeyIDSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteModifyThePriceByKeyIDSource extends BaseRemoteSource implements ModifyThePriceByKeyIDSource {
    @Override
    public void modifyThePriceByKeyID(String mergeOrderNo, double modifyMoney, double modifyFreightMoney,
                                      @NonNull MyBaseCallback<com.alrezo.tornado.model.bean.collect.idgoods.BaseModel> callback) {
        // The doubles are sent exactly as given, with no rounding applied here.
        MyAppService.myAppService.modifyThePriceByKeyID(mergeOrderNo, modifyMoney, modifyFreightMoney).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Each call overwrites mDisposable, so the field holds only the subscription of
                // the most recent request.
                mDisposable = d;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }
        });
    }
}
