/*
 * Registers a user through RemoteRegisterSource and, on success, logs the new user in straight
 * away. The reply's content goes to FengViewModel.processLogin before registerSuccess is called,
 * so login handling is done by the time the view hears of it. Rejected replies and source failures
 * both go to registerFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.RegisterView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteRegisterSource;
import com.alrezo.tornado.model.source.sourceInterface.RegisterSource;
import com.alrezo.tornado.uiv2.FengViewModel;

public class RegisterPresenter extends BasePresenter<RegisterView>{

    private static final String TAG = "RegisterPresenter";

    private RemoteRegisterSource remoteRegisterSource;
    private RegisterView registerView;

    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
        attachPresenter(registerView);

        remoteRegisterSource = new RemoteRegisterSource();
    }

    /**
     * All eleven values go to the source as given, with no checks here.
     */
    public void register(String userPhone, String userPwd, String SMSCode, String wxOpenID, String qqOpenID, String wxUID, String qqUID, String userName, String userImage, String userWeiXin, String userQQ) {
        remoteRegisterSource.register(userPhone, userPwd, SMSCode, wxOpenID, qqOpenID, wxUID, qqUID, userName, userImage, userWeiXin, userQQ, new RegisterSource.RegisterSourceCallback() {
            @Override
            public void onLoaded(UserBean userBean) {
                if(null != registerView){
                    // A result other than "success" skips processLogin, so nothing is saved
                    // locally and registerFail gets the server error.
                    if(userBean.getResult().equals("success")){
                        //注册与登录一起
                        FengViewModel.processLogin(userBean.getContent());//本地保存

                        // Receives the full UserBean, not just the content passed to processLogin.
                        registerView.registerSuccess(userBean);
                    }else {
                        registerView.registerFail(userBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(null != registerView){
                    registerView.registerFail(error);
                }
            }
        });
    }

    /**
     * Nulling the view makes later callbacks do nothing; processLogin also sits inside the null
     * check, so it is skipped once detached.
     */
    @Override
    public void detachPresenter() {
        registerView = null;
    }
}
