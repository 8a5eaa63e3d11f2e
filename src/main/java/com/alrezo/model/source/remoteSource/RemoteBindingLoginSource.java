/*
 * Logs a user in by binding a phone and SMS code to a third-party account (uid, openid, type,
 * name, avatar URL, sex) plus a device token on the remote API. bindingLogin runs the request on
 * an IO thread and delivers the resulting UserBean, or an error converted by ResponseError.handle,
 * to a MyBaseCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.UserBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.sourceInterface.BindingLoginSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteBindingLoginSource implements  BindingLoginSource{

    /**
     * callback is not declared final but is never reassigned, so the anonymous Observer can still
     * capture it.
     */
    @Override
    public void bindingLogin(String androiddevicetoken, String phone, String smsCode, String uid, String openid, String type, String name, String headimgurl, String sex, int tag, MyBaseCallback<UserBean> callback) {
        // The ten arguments are passed to the service in the declared order; mismatched order
        // would send a phone as a token or similar without any compile error, since most are
        // Strings.
        MyRetrofit.getRetrofit().create(MyApiService.class).bindingLogin(androiddevicetoken, phone, smsCode, uid, openid, type, name, headimgurl, sex, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures are converted once by ResponseError.handle and then end the
                        // stream.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    // d is ignored, so nothing can dispose this login request early.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean baseModel) {
                        callback.onLoaded(baseModel);
                    }
                });
    }
}
