/*
 * Makes the argument-free getAuthInfo request and hands back its BaseModel reply, or a converted
 * error, on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthInfoSource implements AuthInfoSource {
    /**
     * The interface method is getAuthInfos, but it calls the singular getAuthInfo service method
     * and takes no filter. Results always arrive as a plain BaseModel.
     */
    @Override
    public void getAuthInfos(AuthInfoSourceCallback callback) {
        MyAppService.myAppService.getAuthInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                // The reply goes to the callback as is, with no parsing of its contents here.
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            // An empty completion handler means a stream that ends without a value produces no
            // callback at all.
            @Override
            public void onComplete() {

            }
        });
    }
}
