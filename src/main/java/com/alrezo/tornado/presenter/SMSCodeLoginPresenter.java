/*
 * Logs a user in with a phone number and SMS code, optionally linked to WeChat or QQ identities,
 * and sends the push device token along. If no device token is cached yet, it first asks MobPush
 * for the registration id, stores it in Constants.DEVICE_TOKEN, and only then sends the login
 * request. If a token is already cached, the request goes out immediately. Both branches handle
 * the reply the same way. On success FengViewModel.processLogin runs before the view is told. On
 * failure the view gets both the bean and its error text.
 */
package com.alrezo.tornado.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.mob.pushsdk.MobPush;
import com.alrezo.tornado.contract.SMSCodeLoginView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.DeviceUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SMSCodeLoginPresenter extends BaseLifePresenter<SMSCodeLoginView> {

    private static final String TAG = SMSCodeLoginPresenter.class.getSimpleName();

    public SMSCodeLoginPresenter(LifecycleOwner owner, SMSCodeLoginView view) {
        super(owner, view);
    }

    /**
     * The social-login ids, user name and image are passed through untouched. The device info and
     * the agency UUID from FengSettings are added to every request.
     */
    public void smsCodeLogin(String userPhone, String smsCode, String wxOpenID, String qqOpenID, String wxUID, String qqUID, String userName, String userImage) {

        // After a token has been stored once, later calls skip the registration lookup and take
        // the else branch.
        if (TextUtils.isEmpty(Constants.DEVICE_TOKEN)) {
            // Fetch the push registration id first, then log in with it
            MobPush.getRegistrationId(registrationId -> {
                if (!TextUtils.isEmpty(registrationId)) {
                    // For example, a registration id of "abc" is stored as ",,abc". If the id
                    // comes back empty, the token stays empty and the login below still goes out
                    // with it.
                    Constants.DEVICE_TOKEN = ",," + registrationId;
                    LLog.d(TAG, "Constants.DEVICE_TOKEN " + Constants.DEVICE_TOKEN);
                }
                // This request runs inside the MobPush callback, so it is sent only after the
                // registration id is known. That ordering lets the token set just above be
                // included.
                MyAppService.myAppService.smsCodeLogin(Constants.DEVICE_TOKEN, userPhone, smsCode,
                        wxOpenID, qqOpenID, wxUID, qqUID,
                        userName, userImage, DeviceUtil.getDeviceInfo(), FengSettings.getShareModel().getAgencyUUID(),0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserBean>() {
                    // The Disposable is discarded, so this request is not tied to any lifecycle.
                    // The view null checks are the only guard once the screen has closed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        if (userBean.getResult().equals("success")) {
                            // The login state is processed even when no view is attached, so a
                            // successful login still takes effect if the screen has gone away.
                            FengViewModel.processLogin(userBean.getContent());
                            if (view != null) {
                                view.onSuccess(userBean);
                            }
                        } else {
                            if (view != null) {
                                // Both overloads are called in sequence. The view receives the
                                // whole failed bean first and then its error string.
                                view.onFailure(userBean);
                                view.onFailure(userBean.getError());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFailure(ResponseError.handle(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            });


        } else {

            // This branch makes the same request as the one inside the MobPush callback, using the
            // device token that is already cached.
            MyAppService.myAppService.smsCodeLogin(Constants.DEVICE_TOKEN, userPhone, smsCode,
                    wxOpenID, qqOpenID, wxUID, qqUID,
                    userName, userImage, DeviceUtil.getDeviceInfo(), FengSettings.getShareModel().getAgencyUUID(),0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserBean userBean) {
                    if (userBean.getResult().equals("success")) {
                        FengViewModel.processLogin(userBean.getContent());
                        if (view != null) {
                            view.onSuccess(userBean);
                        }
                    } else {
                        if (view != null) {
                            view.onFailure(userBean);
                            view.onFailure(userBean.getError());
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.onFailure(ResponseError.handle(e));
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

}
