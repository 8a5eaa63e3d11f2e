/*
 * Resets a user's password with a phone number, new password, SMS code and device token, and
 * passes the returned UserBean to a FogotPswSourceCallback; the call runs on an RxJava IO thread
 * and reports on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.FogotPswSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteFogotPswSource implements FogotPswSource {
    public static final String TAG = "RemoteFogotPswSource";

    @Override
    public void forgotPsw(String userPhone, String newPwd, String smsCode, String deviceToken, final FogotPswSourceCallback callback) {
        // All four strings go out in the order received; no local check is made on the password or
        // code.
        MyAppService.myAppService.forgotPwd(userPhone, newPwd, smsCode, deviceToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable goes through ResponseError.handle before the callback.
                callback.onNotAvailable(ResponseError.handle(e));
            }

            @Override
            public void onNext(UserBean info) {
                callback.onLoaded(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
