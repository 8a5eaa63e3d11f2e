/*
 * Sends edited receiver details for one order to the server and passes the BaseModel reply to an
 * EditOrderSourceCallback, with the call on an RxJava IO thread and the result on the Android main
 * thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.EditOrderSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteEditOrderSource implements EditOrderSource {
    @Override
    public void editGoodsState(String orderNo, String consignee, String consigneePhone, String consigneeAddress,final EditOrderSourceCallback callback) {
        // This calls the service's editOrder; the four strings go out in the order received, with
        // no null or empty checks.
        MyAppService.myAppService.editOrder(orderNo, consignee, consigneePhone, consigneeAddress)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is passed through ResponseError.handle before the callback sees
                // it.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(BaseModel baseModel) {
                callback.onLoaded(baseModel);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
