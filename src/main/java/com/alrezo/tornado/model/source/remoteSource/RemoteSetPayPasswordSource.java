/*
 * Sends a new payment password and an SMS code to the service's setPayPassword request through the
 * shared MyAppService client. It reports the BaseModel reply, or a handled error, to a
 * SetPayPasswordSorceCallback. The request runs on the RxJava IO scheduler and the callback on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.SetPayPasswordSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSetPayPasswordSource implements SetPayPasswordSource {
    /**
     *
     * @param payPwd   支付密码
     * @param SMSCode  短信验证码
     * @param callback 回调函数
     */

    @Override
    public void setPayPassword(String payPwd, String SMSCode, SetPayPasswordSorceCallback callback) {
        // Both strings are forwarded as given, with no hashing, format check or null check in this
        // class.
        MyAppService.myAppService.setPayPassword(payPwd, SMSCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // This callback's methods are named getNotAvailable and getLoaded rather
                        // than onNotAvailable and onLoaded, so calls must match that interface.
                        callback.getNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.getLoaded(baseModel);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
