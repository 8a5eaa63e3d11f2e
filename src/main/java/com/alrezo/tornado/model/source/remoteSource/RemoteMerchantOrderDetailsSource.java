/*
 * Loads the details of one merchant order identified by keyID and hands the OrderDetailModel reply
 * to the caller's callback. The call is made on the IO scheduler and the callback runs on the
 * Android main thread, after getMerchantOrderDetails has already returned.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.MerchantOrderDetailsSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteMerchantOrderDetailsSource implements MerchantOrderDetailsSource {
    @Override
    public void getMerchantOrderDetails(int keyID, MerchantOrderDetailsSourceCallback callback) {
        // Each emitted OrderDetailModel goes to onLoaded and errors go through
        // ResponseError.handle to onNotAvailable; if the stream completes without a value, the
        // callback is not called at all.
        MyAppService.myAppService.getMerchantOrderDetails(keyID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderDetailModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(@NonNull OrderDetailModel o) {
                callback.onLoaded(o);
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
