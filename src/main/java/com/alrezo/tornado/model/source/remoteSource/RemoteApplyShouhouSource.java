/*
 * Submits an applyShouhou request built from ten caller-supplied fields and reports the BaseModel
 * reply or a converted error to the callback. Network work runs on the IO scheduler, and the
 * callback runs on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ApplyShouhouSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteApplyShouhouSource implements ApplyShouhouSource {
    @Override
    public void applyShouhou(String goodsID, String recordNo, String orderNo, int shopID,
                             int shouHouType, String returndeposit, String shouHouImgs,
                             String shouHouShuoMing, String receiver, String receiverPhone,
                             ApplyShouhouSourceCallback callback) {
        // All ten values are forwarded in the order the service method declares them. Strings such
        // as returndeposit and shouHouImgs are sent as given, with no validation or null checks in
        // this method.
        MyAppService.myAppService.applyShouhou(goodsID, recordNo, orderNo, shopID, shouHouType, returndeposit, shouHouImgs, shouHouShuoMing, receiver, receiverPhone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            // Any error in the request or its delivery ends the stream here. The callback then
            // gets the value that ResponseError.handle returns.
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
