/*
 * Sends an order change, identified by keyID and carrying an isSureAftermarket value and a remark,
 * to the modifyOrderinfo endpoint, and reports the server's BaseModel reply through the caller's
 * callback. The request runs on the IO scheduler and the callbacks fire on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ModifyOrderInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteModifyOrderInfoSource implements ModifyOrderInfoSource {
    @Override
    public void modifyShopInfo(int keyID, int isSureAftermarket, String mRemark, ModifyOrderInfoSourceCallback callback) {
        // Although the method is named modifyShopInfo, it calls modifyOrderinfo; the three
        // arguments are passed positionally, exactly as received.
        MyAppService.myAppService.modifyOrderinfo(keyID, isSureAftermarket, mRemark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
