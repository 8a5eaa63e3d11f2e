/*
 * Sends a new password to a remote source and reports the outcome to the view inherited from the
 * base class. The source is created once in the constructor. The callback sends a "success" reply
 * to onSuccess, and any other reply or an unavailable source to onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.TokenToChangePasswordView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteTokenToChangePasswordSource;

/**
 * 类描述：MVP中P层：使用用户的登录TOKEN来改变用户的密码
 */
public class TokenToChangePasswordPresenter extends AbstractBasePresenter<TokenToChangePasswordView> {

    private RemoteTokenToChangePasswordSource mSource;

    public TokenToChangePasswordPresenter(TokenToChangePasswordView tView) {
        super(tView);
        mSource = new RemoteTokenToChangePasswordSource();
    }


    /**
     * The password string is forwarded unchanged, and no checks on it are made here.
     */
    public void tokenToChangePassword(String newPassword){
        mSource.tokenToChangePassword(newPassword, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view!=null){
                    if (baseModel.getResult().equals("success")){
                        view.onSuccess(baseModel);
                    }else{
                        view.onFailure(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view!=null){
                    view.onFailure(error);
                }
            }
        });
    }
}
