/*
 * Runs a login request through RemoteLoginSource and reports it to a LoginView. login forwards all
 * of its arguments unchanged, including the device token, the account and password, the social ids
 * and profile fields, and tag. The callback sends a "success" bean to loginSuccess and any other
 * result to loginFail. A transport failure also goes to loginFail with no bean, and
 * detachPresenter clears the view to stop late delivery.
 */
package com.alrezo.presenter;

import android.support.annotation.Nullable;

import com.alrezo.contract.LoginView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteLoginSource;
import com.alrezo.model.source.sourceInterface.LoginSource;

/**
 * des:登录presenter
 */

public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginView loginView;
    private RemoteLoginSource remoteLoginSource;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        attachPresenter(this.loginView);
        remoteLoginSource = new RemoteLoginSource();
    }


    /**
     * wxOpenID and qqOpenID may be null; every argument goes to the remote login untouched, so how
     * tag changes the request is decided by the source.
     */
    public void login(String Androiddevice_token,String loginAccount, String userPwd,@Nullable String wxOpenID,@Nullable String qqOpenID,String wxUID,String qqUID,String userName,String userImage,int tag){
        remoteLoginSource.login(Androiddevice_token,loginAccount, userPwd, wxOpenID, qqOpenID,wxUID,qqUID,userName,userImage,tag,new LoginSource.LoginCallback() {
            @Override
            public void onLoaded(UserBean userBean) {
                if (loginView==null){
                    return;
                }else {
                    if (userBean.result.equals("success")){
                        loginView.loginSuccess(userBean);
                    }else {
                        // A server-side rejection still hands the returned bean to the view along
                        // with its error text, so the view can read fields from it.
                        loginView.loginFail(userBean,userBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (loginView==null){
                    return;
                }else {
                    // A transport failure has no bean, so loginFail receives null as its first
                    // argument and LoginView implementations must allow for that.
                    loginView.loginFail(null,error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        loginView=null;
    }
}
