/*
 * Requests ZFB user info by passing an auth code and an SMS code to MyAppService.getZFBUserInfo,
 * whatever the method name getXieshangSource suggests. The call runs on the io scheduler, and its
 * ZfbUserInfoModel, or the error converted by ResponseError.handle, reaches
 * ZFBUserInfoSourceCallback on the Android main thread.
 */
package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.zfbuserinfo.ZfbUserInfoModel;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.ZFBUserInfoSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemoteZFBUserInfoSource implements ZFBUserInfoSource {
    @Override
    public void getXieshangSource(String authCode, String SMSCode, ZFBUserInfoSourceCallback callback) {

        // Both codes are forwarded in this order without checks, so whether they are empty or
        // stale is left to the server's reply.
        MyAppService.myAppService.getZFBUserInfo(authCode,SMSCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZfbUserInfoModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ZfbUserInfoModel zfbUserInfoModel) {
                        callback.onLoaded(zfbUserInfoModel);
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
