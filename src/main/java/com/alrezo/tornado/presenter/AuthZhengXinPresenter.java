/*
 * Sends three image references to a remote source for verification and reports the outcome to a
 * view. The constructor keeps the view in its own field, passes it to attachPresenter and creates
 * the source. The callback of authZhengXin routes a "success" result to authZhengXinSuccess, and
 * every other result or an unavailable source to authZhengXinFail. Calling detachPresenter clears
 * the view so a late callback does nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AuthZhengXinView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAuthZhengXinSource;
import com.alrezo.tornado.model.source.sourceInterface.AuthZhengXinSource;

public class AuthZhengXinPresenter extends BasePresenter<AuthZhengXinView>{

    private AuthZhengXinView authZhengXinView;

    private RemoteAuthZhengXinSource remoteAuthZhengXinSource;


    public AuthZhengXinPresenter(AuthZhengXinView authZhengXinView) {

        this.authZhengXinView = authZhengXinView;
        attachPresenter(authZhengXinView);

        remoteAuthZhengXinSource = new RemoteAuthZhengXinSource();
    }

    public void authZhengXin(String userZhengXinImg, String companyZhengXinImg, String otherZhengJianImg){
        remoteAuthZhengXinSource.authZhengjian(userZhengXinImg, companyZhengXinImg, otherZhengJianImg, new AuthZhengXinSource.AuthZhengXinSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // The view can be cleared by detachPresenter while the request is in flight, in
                // which case the reply is dropped rather than delivered.
                if(authZhengXinView != null){
                    if(baseModel.getResult().equals("success")){
                        authZhengXinView.authZhengXinSuccess(baseModel);
                    }else{
                        authZhengXinView.authZhengXinFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(authZhengXinView != null){
                    authZhengXinView.authZhengXinFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        authZhengXinView = null;
    }
}
