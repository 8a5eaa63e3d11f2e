/*
 * Sends a login by mobile number and SMS code, together with an Android id and a user type, and
 * reports the returned UserBean or a ResponseError message to the callback. The call runs on an
 * RxJava IO thread, and the callback is invoked on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.sourceInterface.SMSCodeLoginSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Unlike the other remote sources here, it does not extend BaseRemoteSource, and onSubscribe drops
 * the Disposable, so nothing in this class can cancel a login request once it is sent.
 */
public class RemoteSMSCodeLoginSource implements SMSCodeLoginSource {
    @Override
    public void smsCodeLogin(String mobile, String mobileCode, String androidId, int userType,
                             MyBaseCallback<UserBean> callback) {
        MyAppService.myAppService
                .smsCodeLogin(mobile, mobileCode, androidId, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean user) {
                        callback.onLoaded(user);
                    }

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
