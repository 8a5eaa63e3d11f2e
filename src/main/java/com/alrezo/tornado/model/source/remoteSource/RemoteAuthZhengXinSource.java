/*
 * Uploads three image strings through authZhengxin and relays the BaseModel reply, or a converted
 * error, to the callback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthZhengXinSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthZhengXinSource implements AuthZhengXinSource {
    /**
     * This implements authZhengjian, but the request it sends is authZhengxin. otherzhengxinImgs
     * is one String, sent in whatever joined form the caller built.
     */
    @Override
    public void authZhengjian(String zhengXinImg, String companyZhengXinImg, String otherzhengxinImgs, AuthZhengXinSourceCallback callback) {
        // The request starts on the IO scheduler, and both callbacks are delivered on the main
        // thread.
        MyAppService.myAppService.authZhengxin(zhengXinImg, companyZhengXinImg, otherzhengxinImgs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            // A stream that completes without a value leaves the callback unnotified, because
            // completion is ignored.
            @Override
            public void onComplete() {

            }
        });
    }
}
