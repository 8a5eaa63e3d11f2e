/*
 * Sends an order number to the service's scanCodeSettlement request through the shared
 * MyAppService client. It then reports the plain BaseModel reply, or a handled error, to the
 * caller's callback. Work happens on the RxJava IO scheduler, and the callback methods run on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.ScanCodeSettlementSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteScanCodeSettlementSource extends BaseRemoteSource implements ScanCodeSettlementSource {
    /**
     * @param orderNo  订单号
     * @param callback 网络请求回调
     */
    @Override
    public void scanCodeSettlement(String orderNo, MyBaseCallback<BaseModel> callback) {
        MyAppService.myAppService.scanCodeSettlement(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the inherited mDisposable, overwriting the
                        // previous request's handle.
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends here after ResponseError.handle converts the Throwable,
                        // and no value follows it.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel value) {
                        // BaseModel here is the one from the collect.idgoods package, as imported.
                        callback.onLoaded(value);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
