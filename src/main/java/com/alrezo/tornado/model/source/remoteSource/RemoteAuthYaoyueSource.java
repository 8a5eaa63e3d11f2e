/*
 * Submits a person, a detailed address, a phone, qq and weChat values through authYaoyue. It
 * reports the BaseModel reply, or a converted error, on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthYaoyueSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthYaoyueSource implements AuthYaoyueSource {
    /**
     * This implements authZhengjian, but the request it sends is authYaoyue. All five strings are
     * forwarded unchanged, including null or empty ones.
     */
    @Override
    public void authZhengjian(String yaoyueren, String juTiAddress, String phone, String qq, String weChat, AuthYaoyueSourceCallback callback) {
        MyAppService.myAppService.authYaoyue(yaoyueren, juTiAddress, phone, qq, weChat).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            // The Disposable is dropped, so nothing here can stop the request once it has started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                // The BaseModel reply is handed on as is; its fields are not checked here.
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
