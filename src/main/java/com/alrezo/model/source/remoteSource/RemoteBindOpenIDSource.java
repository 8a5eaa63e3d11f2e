/*
 * Binds a third-party account identity to a user phone on the remote API and returns the updated
 * UserBean. bindOpenID forwards its ten arguments to the service, runs the request on an IO
 * thread, and reports the result or an error converted by ResponseError.handle to the
 * BindOpenIDSourceCallback on the main thread.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.UserBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.BindOpenIDSource;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteBindOpenIDSource implements BindOpenIDSource {


    @Override
    public void bindOpenID(String userPhone, String bindType, String openID, String wxUID, String qqUID, String userWeiXin, String userQQ, String userAliPayName, String code, int tag, final BindOpenIDSourceCallback callback) {
        // The arguments are forwarded positionally to MyApiService.bindOpenID, so both signatures
        // must keep the same order. tag is an int while the others are strings.
        MyRetrofit.getRetrofit().create(MyApiService.class).bindOpenID(userPhone, bindType, openID, wxUID, qqUID, userWeiXin, userQQ, userAliPayName, code, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Because onError is terminal, the callback gets at most one
                        // onNotAvailable and no onLoaded after it.
                        callback.onNotAvailable(ResponseError.handle(e));

                    }

                    @Override
                    public void onComplete() {

                    }

                    // The subscription handle is discarded, so the request runs to completion even
                    // if the caller goes away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.onLoaded(userBean);

                    }
                });

    }
}
