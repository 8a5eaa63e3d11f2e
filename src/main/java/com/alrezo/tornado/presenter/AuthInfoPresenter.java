/*
 * Fetches certification info from RemoteAuthInfoSource with no parameters and hands the BaseModel
 * result to getAuthInfoSuccess, or an error string to getAuthInfoFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthInfoView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthInfoSource;

public class AuthInfoPresenter extends BasePresenter<AuthInfoView> {
    private AuthInfoView authInfoView;
    /**
     * Created once in the constructor and reused for every getAuthInfo call.
     */
    private RemoteAuthInfoSource remoteAuthInfoSource;

    public AuthInfoPresenter(AuthInfoView authInfoView) {
        this.authInfoView = authInfoView;

        attachPresenter(authInfoView);
        remoteAuthInfoSource = new RemoteAuthInfoSource();
    }

    public void getAuthInfo() {
        remoteAuthInfoSource.getAuthInfos(new AuthInfoSource.AuthInfoSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (authInfoView != null) {
                    // The whole model goes to the view on success; on any other result only its
                    // error text does.
                    if (baseModel.getResult().equals("success")) {
                        authInfoView.getAuthInfoSuccess(baseModel);
                    } else {
                        authInfoView.getAuthInfoFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                // smg is the message the source passes with onNotAvailable; it is forwarded
                // unchanged.
                if (authInfoView != null) {
                    authInfoView.getAuthInfoFail(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authInfoView = null;
    }
}
