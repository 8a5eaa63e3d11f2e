/*
 * Sends a third-party login binding, with device token, phone, SMS code, account ids and profile
 * data, to a remote source and forwards the result to the view. Unlike the other presenters here
 * it keeps no view field of its own: the constructor hands the view to the parent constructor, and
 * the callbacks use the inherited view field, skipping the report when it is null.
 */
package com.alrezo.presenter;

import com.alrezo.contract.BindingLoginView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteBindingLoginSource;

public class BindingLoginPresenter extends AbstractBasePresenter<BindingLoginView> {
    private RemoteBindingLoginSource mRemoteBindingLoginSource;

    public BindingLoginPresenter(BindingLoginView bindingLoginView) {
        super(bindingLoginView);
        mRemoteBindingLoginSource = new RemoteBindingLoginSource();
    }
    /**
     * @param androidDeviceToken 推送标识
     * @param userPhone 手机号
     * @param smsCode 验证码
     * @param uid 微信uid或者QQuid
     * @param type QQ或者WX
     * @param name 第三方昵称
     * @param userHead 第三方头像
     * @param sex 性别
     */
    public void bindingLogin(String androidDeviceToken, String userPhone, String smsCode, String uid, String openid, String type, String name, String userHead, String sex) {
        // A fixed 0 follows sex as an extra argument that callers of bindingLogin cannot set.
        mRemoteBindingLoginSource.bindingLogin(androidDeviceToken, userPhone, smsCode, uid, openid, type, name, userHead, sex, 0,           new MyBaseCallback<UserBean>() {
            @Override
            public void onLoaded(UserBean model) {
                if (view != null) {
                    // Only a result of exactly "success" reaches onSuccess with the full UserBean;
                    // any other result passes the bean's error text to onFailure.
                    if (model.result.equals("success")) {
                        view.onSuccess(model);
                    }else {
                        view.onFailure(model.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });

    }
}
