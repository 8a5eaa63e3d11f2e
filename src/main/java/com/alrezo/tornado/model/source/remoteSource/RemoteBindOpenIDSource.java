package com.alrezo.tornado.model.source.remoteSource;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.model.source.sourceInterface.BindOpenIDSource;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Binds a third-party account to a phone number; the reply is handed to the callback on the main
 * thread.
 */
public class RemoteBindOpenIDSource implements BindOpenIDSource {

    @Override
    public void bindOpenID(String userPhone, String bindType, String openID, String wxUID, String qqUID,
                           String userWeiXin, String userQQ, String userAliPayName, String SMSCode, int tag,
                           final BindOpenIDSourceCallback callback) {
        // The arguments are passed as given, with no checks here; the call is made on the io
        // scheduler and the reply arrives on the main thread.
        MyAppService.myAppService.bindOpenID(userPhone, bindType, openID, wxUID, qqUID, userWeiXin, userQQ,
                        userAliPayName, SMSCode, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    // The disposable is not kept, so nothing outside this method can end the
                    // request; it runs until it succeeds or fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.onLoaded(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and server errors both reach the callback as the text that
                        // ResponseError.handle makes of them.
                        callback.onNotAvailable(ResponseError.handle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
