/*
 * Sends the applyJieruShouhou request with the key ID, shouHouType, image string, description and
 * jieruType. The BaseModel reply or a converted error goes to the callback on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ApplyJieruSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteApplyJieruSource implements ApplyJieruSource {
    @Override
    public void applyJieru(int keyID, int shouHouType, String jieRuImg, String jieRuDesc, int jieruType, ApplyJieruSourceCallback callback) {
        // subscribeOn moves the request onto the IO scheduler, and observeOn hands results back to
        // the main thread. Without observeOn, onLoaded would run on an IO worker thread.
        MyAppService.myAppService.applyJieruShouhou(keyID, shouHouType, jieRuImg, jieRuDesc, jieruType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            // The Disposable is not kept, so this class holds no handle on the running request.
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The raw Throwable never reaches the callback; only the result of
                // ResponseError.handle is passed on.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
