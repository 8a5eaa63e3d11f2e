package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.BaseRemoteSource;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Completes a third-party login with a phone number and SMS code.
 */
public class RemoteBindingLoginSource extends BaseRemoteSource {

    public void bindingLogin(String Androiddevice_token, String userPhone, String SMSCode, String uid,
                             String openid, String type, String name, String userHead, String sex, int tag,
                             final MyBaseCallback<UserBean> callback) {
        // The call is made on io and the callbacks run on the main thread, so the callback may
        // touch views directly.
        MyAppService.myAppService.bindingLogin(Androiddevice_token, userPhone, SMSCode, uid, openid, type, name,
                        userHead, sex, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored in the base class's mDisposable, so the base
                        // class can end the request. A second call replaces the disposable of the
                        // first.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.onLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure reaches the callback as text made by ResponseError.handle;
                        // onComplete adds nothing after onNext.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
