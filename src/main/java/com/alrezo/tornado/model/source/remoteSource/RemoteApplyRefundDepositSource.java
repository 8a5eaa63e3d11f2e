/*
 * Makes the argument-free applyRefundDeposit call and relays the BaseModel reply, or a converted
 * error, to the callback on the main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ApplyRefundDepositSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteApplyRefundDepositSource implements ApplyRefundDepositSource {
    /**
     * Whatever the method name suggests, the only request made here is applyRefundDeposit. Its
     * result is that call's BaseModel.
     */
    @Override
    public void getAdvDepositInfo(OnApplyRefundDepositSourceCallback callback) {
        MyAppService.myAppService.applyRefundDeposit().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel baseBean) {
               // The reply is passed through untouched; its contents are not checked here.
               callback.onLoaded(baseBean);
            }

            @Override
            public void onError(Throwable e) {
               // Errors are first converted by ResponseError.handle, so callers see that form and
               // never the original exception.
               callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
