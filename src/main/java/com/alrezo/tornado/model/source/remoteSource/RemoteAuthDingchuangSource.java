/*
 * Sends the argument-free authDingchuang request and reports the BaseModel reply, or a converted
 * error, to the callback. The callback runs on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthDingchuangSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthDingchuangSource implements AuthDingchuangSource {
    @Override
    public void authDingchuang(AuthDingchuangSourceCallback callback) {
        // No user data is passed, so whatever the request acts on must be known to the service
        // without parameters from this call. Scheduling puts the request on the IO pool and the
        // results on the main thread.
        MyAppService.myAppService.authDingchuang().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            // The Disposable is discarded, so the request cannot be disposed from this class.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                // ResponseError.handle converts the Throwable before it reaches the callback.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
