/*
 * Registers a user account. It sends the phone, password, code, the wx and qq open ids and uids,
 * and the profile fields, and hands the resulting UserBean or converted error to the callback on
 * the main thread. When a share is pending in LauncherActivity.sShareModel, its agency UUID is
 * added as the last argument.
 */
package com.alrezo.model.source.remoteSource;

import com.alrezo.model.bean.UserBean;
import com.alrezo.model.http.MyApiService;
import com.alrezo.model.http.MyRetrofit;
import com.alrezo.model.source.sourceInterface.RegisterSource;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ResponseError;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RemoteRegisterSource implements RegisterSource {
    @Override
    public void register(String phone, String password, String code, String wxOpenID, String qqOpenID, String wxUID, String qqUID, String userName, String userImage, String userWexin, String userQQ, RegisterSourceCallback callback) {
        // Unlike the order sources, this method never clears sShareModel after completion. The
        // same share therefore stays in place for later requests that read it, such as a following
        // order post.
        MyRetrofit.getRetrofit().create(MyApiService.class)
                .register(phone, password, code, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, userWexin, userQQ,
                        LauncherActivity.sShareModel == null ? null : LauncherActivity.sShareModel.getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        callback.onLoaded(userBean);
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
