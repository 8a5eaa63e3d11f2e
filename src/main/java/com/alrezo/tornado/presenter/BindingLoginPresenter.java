/*
 * Performs a binding login that needs a device token, fetching one from MobPush first when none is
 * stored. If Constants.DEVICE_TOKEN is empty the request waits for the getRegistrationId callback;
 * otherwise it is sent at once. Both paths build the same callback, which maps a "success" result
 * to view.onSuccess and all other results or unavailability to view.onFailure. The view is handed
 * to the superclass constructor and read back through the inherited view field.
 */
package com.alrezo.tornado.presenter;

import android.text.TextUtils;

import com.mob.pushsdk.MobPush;
import com.alrezo.tornado.contract.BindingLoginView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteBindingLoginSource;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;

public class BindingLoginPresenter extends AbstractBasePresenter<BindingLoginView>{

    private static final String TAG = BindingLoginPresenter.class.getSimpleName();

    private RemoteBindingLoginSource mRemoteBindingLoginSource;

    public BindingLoginPresenter(BindingLoginView view) {
        super(view);
        mRemoteBindingLoginSource = new RemoteBindingLoginSource();
    }

    public void bindingLogin(String userPhone,
                             String SMSCode,
                             String uid,
                             String openid,
                             String type,
                             String name,
                             String userHead,
                             String sex){

        // The token is a static shared value, so once it has been set to something non-empty,
        // later calls of bindingLogin skip the registration lookup.
        if (TextUtils.isEmpty(Constants.DEVICE_TOKEN)) {
            // 没有设备令牌时先获取推送 registrationId，再发起绑定登录
            MobPush.getRegistrationId(registrationId -> {
                if (!TextUtils.isEmpty(registrationId)) {
                    // The stored token is the registration id prefixed with two commas, so an id
                    // "abc" becomes ",,abc". If the id comes back empty the token stays empty, and
                    // the request below is still sent with it.
                    Constants.DEVICE_TOKEN = ",," + registrationId;
                    LLog.d(TAG, "Constants.DEVICE_TOKEN " + Constants.DEVICE_TOKEN);
                }

                // The request is issued from inside the registration callback, so it starts only
                // after the lookup has answered, whether or not an id was obtained.
                mRemoteBindingLoginSource.bindingLogin(Constants.DEVICE_TOKEN, userPhone,
                        SMSCode, uid, openid, type, name, userHead, sex, 0,
                        new MyBaseCallback<UserBean>() {
                            @Override
                            public void onLoaded(UserBean model) {
                                if (view != null) {
                                    if(model.getResult().equals("success")){
                                        view.onSuccess(model);
                                    }else{
                                        view.onFailure(model.getError());
                                    }
                                }
                            }

                            @Override
                            public void onNotAvailable(String msg) {
                                if (view != null) {
                                    view.onFailure(msg);
                                }
                            }
                        });
            });
        } else {

            // Token already present: the same request and callback as the branch above, sent
            // immediately without a lookup.
            mRemoteBindingLoginSource.bindingLogin(Constants.DEVICE_TOKEN, userPhone, 
                    SMSCode, uid, openid, type, name, userHead, sex, 0,
                    new MyBaseCallback<UserBean>() {
                        @Override
                        public void onLoaded(UserBean model) {
                            if (view != null) {
                                if(model.getResult().equals("success")){
                                    view.onSuccess(model);
                                }else{
                                    view.onFailure(model.getError());
                                }
                            }
                        }

                        @Override
                        public void onNotAvailable(String msg) {
                            if (view != null) {
                                view.onFailure(msg);
                            }
                        }
                    });
        }
    }
}
