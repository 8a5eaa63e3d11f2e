/*
 * Sends a withdrawal request with pay password, amount and pay type through
 * MyAppService.withdrawDeposit, and reports the server's BaseModel reply to a MyBaseCallback on
 * the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.WithdrawDepositSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteWithdrawDepositSource implements WithdrawDepositSource {
    @Override
    public void withdrawDeposit(String payPwd, String amount, String payType, MyBaseCallback<BaseModel> callback) {
        // All three values are passed on as the strings given, with no check of amount format or
        // empty password here, so the server's reply decides the outcome.
        MyAppService.myAppService.withdrawDeposit(payPwd,amount,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network and parsing failures arrive here and are converted by
                        // ResponseError.handle before reaching the caller.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
