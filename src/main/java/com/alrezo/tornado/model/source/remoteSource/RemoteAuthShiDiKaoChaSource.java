/*
 * Posts contact, phone, company name and work address through authShidikaocha. It reports the
 * BaseModel reply, or a converted error, to the callback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.AuthShiDiKaoChaSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteAuthShiDiKaoChaSource implements AuthShiDiKaoChaSource {
    /**
     * This implements authShiMing, but the request it sends is authShidikaocha. The four strings
     * are forwarded in order, with no checks here.
     */
    @Override
    public void authShiMing(String contacts, String phone, String companyName, String workAddress, AuthShiDiKaoChaSourceCallback callback) {
        // The IO scheduler keeps the request off the UI thread, and observeOn brings both
        // callbacks back onto it.
        MyAppService.myAppService.authShidikaocha(contacts, phone, companyName, workAddress).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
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

            // Completion triggers nothing, so no callback follows a stream that ends without
            // emitting.
            @Override
            public void onComplete() {

            }
        });
    }
}
