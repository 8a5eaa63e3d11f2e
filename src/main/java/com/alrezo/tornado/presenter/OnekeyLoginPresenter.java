/*
 * Performs one-key login with carrier tokens and reports the outcome to LoginView. Before logging
 * in, it makes sure the shared Constants.DEVICE_TOKEN holds a push registration id, fetching one
 * from MobPush when it is empty. It then sends the tokens, device info and agency UUID to
 * MyAppService on the io scheduler, with results on the main thread. A successful login is handled
 * by FengViewModel.processLogin before the view hears about it.
 */
package com.alrezo.tornado.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.mob.pushsdk.MobPush;
import com.rxjava.rxlife.RxLife;
import com.alrezo.tornado.contract.LoginView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.http.MyAppService;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.DeviceUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ResponseError;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OnekeyLoginPresenter extends BaseLifePresenter<LoginView> {
    private static final String TAG = OnekeyLoginPresenter.class.getSimpleName();

    public OnekeyLoginPresenter(LifecycleOwner lifecycleOwner, LoginView loginView) {
        super(lifecycleOwner, loginView);
    }

    public void onekeyLogin(String otherToken, String opToken, String operator) {
        // When the token is empty, the registration lookup is asynchronous, so the login request
        // has to be sent from inside its callback. The early return keeps the request from being
        // sent twice.
        if (TextUtils.isEmpty(Constants.DEVICE_TOKEN)) {
            MobPush.getRegistrationId(deviceID -> {
                if (!TextUtils.isEmpty(deviceID)) {
                    // Stored in a static field, so later logins skip the lookup. For example, an
                    // id of "abc" gives ",,abc". An empty id leaves the token empty, and the login
                    // still proceeds.
                    Constants.DEVICE_TOKEN = ",," + deviceID;
                    LLog.d(TAG, "Constants.DEVICE_TOKEN " + Constants.DEVICE_TOKEN);
                }
                MyAppService.myAppService.onekeyLogin(otherToken, opToken, operator, Constants.DEVICE_TOKEN, 0,
                                DeviceUtil.getDeviceInfo(), FengSettings.getShareModel().getAgencyUUID())
                        .subscribeOn(Schedulers.io())
                        .to(RxLife.toMain(OnekeyLoginPresenter.this))
                        .subscribe(new Observer<UserBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(UserBean value) {
                                if (value.getResult().equals("success")) {
                                    // Called before the null check on view, so it runs even when
                                    // no view is held.
                                    FengViewModel.processLogin(value.getContent());
                                    if (view != null) {
                                        view.onSuccess(value);
                                    }
                                } else {
                                    if (view != null) {
                                        // The view receives two failure calls in a row: first the
                                        // error text, then the whole UserBean.
                                        view.onFailure(value.getError());
                                        view.onFailure(value);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    // ResponseError.handle turns the throwable into the message
                                    // that is passed on.
                                    view.onFailure(ResponseError.handle(e));
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            });
            return;
        }
        // When the token is already known, the same request as in the callback above is sent
        // straight away with the stored token.
        MyAppService.myAppService.onekeyLogin(otherToken, opToken, operator, Constants.DEVICE_TOKEN, 0,
                        DeviceUtil.getDeviceInfo(), FengSettings.getShareModel().getAgencyUUID())
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(OnekeyLoginPresenter.this))
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserBean value) {
                        // Same handling as the callback path: processLogin and then onSuccess, or
                        // two onFailure calls.
                        if (value.getResult().equals("success")) {
                            FengViewModel.processLogin(value.getContent());
                            if (view != null) {
                                view.onSuccess(value);
                            }
                        } else {
                            if (view != null) {
                                view.onFailure(value.getError());
                                view.onFailure(value);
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
