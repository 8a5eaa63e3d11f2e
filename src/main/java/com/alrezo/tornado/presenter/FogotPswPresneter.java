package com.alrezo.tornado.presenter;

import android.text.TextUtils;

import com.mob.pushsdk.MobPush;
import com.alrezo.tornado.contract.FogotPswView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteFogotPswSource;
import com.alrezo.tornado.model.source.sourceInterface.FogotPswSource;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;

/**
 * Submits a password reset and, on success, logs the user in through FengViewModel.processLogin
 * before notifying the view.
 */
public class FogotPswPresneter extends BasePresenter<FogotPswView> {
    private static final String TAG = "FogotPswPresneter";
    private FogotPswView fogotPswView;
    private RemoteFogotPswSource remoteFogotPswSource;

    public FogotPswPresneter(FogotPswView fogotPswView) {
        this.fogotPswView = fogotPswView;
        attachPresenter(this.fogotPswView);
        remoteFogotPswSource = new RemoteFogotPswSource();
    }

    public void forgotPsw(String userMobile, String userPass, String identifying) {
        // Without a device token the push registration id is fetched first. The submit then runs
        // inside the callback whether or not an id came back; if none did, the token is still
        // empty.
        if (TextUtils.isEmpty(Constants.DEVICE_TOKEN)) {
            // fetch the push registration id first, then submit
            MobPush.getRegistrationId(registrationId -> {
                if (!TextUtils.isEmpty(registrationId)) {
                    // The stored token is the registration id prefixed with ",,"; the value is
                    // kept in Constants, so later calls skip the fetch.
                    Constants.DEVICE_TOKEN = ",," + registrationId;
                    LLog.d(TAG, "Constants.DEVICE_TOKEN " + Constants.DEVICE_TOKEN);
                }
                remoteFogotPswSource.forgotPsw(userMobile, userPass, identifying, Constants.DEVICE_TOKEN, new FogotPswSource.FogotPswSourceCallback() {
                    @Override
                    public void onLoaded(final UserBean userBean) {
                        if (fogotPswView != null) {
                            if (userBean.getResult().equals("success")) {

                                // Login state is processed before the view is told, so the view
                                // already sees the logged-in user.
                                FengViewModel.processLogin(userBean.getContent());
                                fogotPswView.getGogotPswSuccess(userBean);
                            } else {
                                fogotPswView.getFogotPswFail(userBean.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String err) {
                        if (fogotPswView != null)
                            fogotPswView.getFogotPswFail(err);
                    }
                });
            });
            // Stops here so the request is not sent a second time from the synchronous path below.
            return;
        }
        // A token is already present, so the request is sent straight away with it.
        remoteFogotPswSource.forgotPsw(userMobile, userPass, identifying, Constants.DEVICE_TOKEN, new FogotPswSource.FogotPswSourceCallback() {
            @Override
            public void onLoaded(final UserBean userBean) {
                if (fogotPswView != null) {
                    if (userBean.getResult().equals("success")) {

                        FengViewModel.processLogin(userBean.getContent());
                        fogotPswView.getGogotPswSuccess(userBean);
                    } else {
                        fogotPswView.getFogotPswFail(userBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String err) {
                if (fogotPswView != null)
                    fogotPswView.getFogotPswFail(err);
            }
        });
    }

    @Override
    public void detachPresenter() {
        fogotPswView = null;
    }
}
