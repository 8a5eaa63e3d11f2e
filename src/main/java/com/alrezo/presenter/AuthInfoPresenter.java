/*
 * Loads authentication info through the remote source and forwards it to an AuthInfoView.
 * getAuthInfo sends a request without arguments with an anonymous callback. The callback checks
 * the view held here, which detachPresenter sets to null, before choosing the success or failure
 * method.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthInfoView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthInfoSource;
import com.alrezo.model.source.sourceInterface.AuthInfoSource;

public class AuthInfoPresenter extends BasePresenter<AuthInfoView> {
    private RemoteAuthInfoSource remoteAuthInfoSource;
    private AuthInfoView authInfoView;

    public AuthInfoPresenter(AuthInfoView authInfoView) {
        this.authInfoView =authInfoView;
        attachPresenter(authInfoView);
        remoteAuthInfoSource = new RemoteAuthInfoSource();
    }

    public void getAuthInfo (){
        // The source method is getAuthInfos, plural, while this presenter's method is singular.
        remoteAuthInfoSource.getAuthInfos(new AuthInfoSource.AuthInfoSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authInfoView != null) {
                    // "success" delivers the whole BaseModel; any other result delivers only its
                    // error text.
                    if (baseModel.getResult().equals("success")) {
                        authInfoView.getAuthInfoSuccess(baseModel);
                    } else {
                        authInfoView.getAuthInfoFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (authInfoView != null) {
                    // A source-level failure reaches the view through the same getAuthInfoFail.
                    authInfoView.getAuthInfoFail(error);
                }
            }
        });
    }
    @Override
    public void detachPresenter() {
        // After this, any pending reply finds a null view and does nothing.
        authInfoView = null;
    }
}
