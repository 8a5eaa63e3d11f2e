/*
 * Registers a user account and reports the result to a RegisterView. register forwards the phone,
 * password, SMS code and the account-linking fields to RemoteRegisterSource. A UserBean whose
 * result is "success" goes to registerSuccess, and anything else or a transport error goes to
 * registerFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.RegisterView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteRegisterSource;
import com.alrezo.model.source.sourceInterface.RegisterSource;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private RegisterView registerView;

    private RemoteRegisterSource remoteRegisterSource;

    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
        this.attachPresenter(registerView);
        this.remoteRegisterSource = new RemoteRegisterSource();
    }


    /**
     * All eleven values are forwarded unchanged in this order, and none is checked here, so null
     * or empty values are sent as given.
     */
    public void register(String userPhone, String userPwd, String smsCode, String openIDWechat, String openIDQQ,
                         String wxUID, String qqUID, String nickName, String userHeadImg, String weChat, String qq) {
        remoteRegisterSource.register(userPhone, userPwd, smsCode, openIDWechat, openIDQQ, wxUID, qqUID,
                nickName, userHeadImg, weChat, qq, new RegisterSource.RegisterSourceCallback() {
                    @Override
                    public void onLoaded(UserBean userBean) {
                        if (registerView != null) {
                            // UserBean's result and error are read directly as fields, not through
                            // getters as with the other models here; only the exact "success"
                            // counts.
                            if (userBean.result.equals("success")) {
                                registerView.registerSuccess(userBean);
                            } else {
                                registerView.registerFail(userBean.error);
                            }
                        }

                    }

                    @Override
                    public void onNotAvailable(String error) {
                        if (registerView != null) {
                            registerView.registerFail(error);
                        }
                    }
                });
    }

    /**
     * Once this runs, both callback branches skip the view, so a late registration reply is
     * discarded.
     */
    @Override
    public void detachPresenter() {
        this.registerView = null;
    }
}
