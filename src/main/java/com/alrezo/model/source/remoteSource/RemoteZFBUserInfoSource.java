/*
 * Fetches a ZfbUserInfoModel from the remote API's getZFBUserInfo call using the code and smsCode
 * strings, and reports it or a handled error to a ZFBUserInfoSourceCallback. The request runs on
 * an RxJava IO thread and the callback fires on the Android main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.zfbuserinfo.ZfbUserInfoModel;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.ZFBUserInfoSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteZFBUserInfoSource implements ZFBUserInfoSource{
    @Override
    public void getXieshangSource(String code, String smsCode, ZFBUserInfoSourceCallback callback) {

        MyRetrofit.getRetrofit().create(MyApiService.class)
                .getZFBUserInfo(code,smsCode)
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
