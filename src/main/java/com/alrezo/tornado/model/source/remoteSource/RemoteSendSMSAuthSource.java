/*
 * Sends a type, phone number, code and token to the service's sendSMSAuth request through the
 * shared MyAppService client. It reports the BaseModel reply, or a handled error, to a
 * SendSMSAuthCallback. Network work runs on the RxJava IO scheduler and the callback on the
 * Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.SendSMSAuthSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteSendSMSAuthSource implements SendSMSAuthSource {

    /**
     * @param type     验证码类型
     * @param phone    用户手机号码
     * @param code     验证码
     * @param token    验证令牌
     * @param callback 回调函数
     **/
    @Override
    public void sendSMSAuth(String type, String phone, String code, String token, SendSMSAuthCallback callback) {
        // The four strings are forwarded unchanged in the order type, phone, code, token, and none
        // is checked for null or empty here.
        MyAppService.myAppService.sendSMSAuth(type, phone, code, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // ResponseError.handle converts the Throwable before onNotAvailable is
                        // called.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        callback.onLoaded(baseModel);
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
