/*
 * Submits the user credit image, the company credit image and one more document image to a remote
 * source, then reports the reply to the view. The constructor keeps the view in a field, passes it
 * to attachPresenter and creates the source. Both callbacks check that field first, so a reply
 * arriving after detachPresenter reaches no view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthZhengXinView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthZhengXinSource;
import com.alrezo.model.source.sourceInterface.AuthZhengXinSource;

public class AuthZhengXinPresenter extends BasePresenter<AuthZhengXinView> {

    private RemoteAuthZhengXinSource remoteAuthZhengXinSource;
    private AuthZhengXinView authZhengXinView;

    public AuthZhengXinPresenter(AuthZhengXinView authZhengXinView){
        this.authZhengXinView = authZhengXinView;
        attachPresenter(authZhengXinView);

        remoteAuthZhengXinSource = new RemoteAuthZhengXinSource();
    }


    /**
     * 执行
     */
    public void authZhengXin(String userZhengXinImg,String companyZhengXinImg, String otherZhengJianImg){

        // A reply whose result is not "success" and a request that could not be made both end in
        // authZhengXinFail, so the view cannot tell them apart by method alone.
        remoteAuthZhengXinSource.authZhengjian(userZhengXinImg,companyZhengXinImg, otherZhengJianImg ,new AuthZhengXinSource.AuthZhengXinSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                if(authZhengXinView != null ){
                    if (baseModel.getResult().equals("success")) {
                        authZhengXinView.authZhengXinSuccess(baseModel);
                    } else {
                        authZhengXinView.authZhengXinFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(authZhengXinView != null ){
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
