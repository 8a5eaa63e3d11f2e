/*
 * Sends a company certification request, with company name, document number and two image
 * references, to a remote source and reports the outcome to the view. The constructor stores the
 * view in its own field, also passes it to attachPresenter, and creates the remote source. The
 * callback reads that field, so once detachPresenter has cleared it a late reply is dropped
 * instead of reaching a discarded view.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AuthZhengJianView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAuthZhengjianSource;
import com.alrezo.model.source.sourceInterface.AuthZhengjianSource;

public class AuthZhengJianPresenter extends BasePresenter<AuthZhengJianView> {

    private RemoteAuthZhengjianSource remoteAuthZhengjianSource;
    private AuthZhengJianView authZhengJianView;

    public AuthZhengJianPresenter(AuthZhengJianView authZhengJianView){
        this.authZhengJianView = authZhengJianView;
        attachPresenter(authZhengJianView);

        remoteAuthZhengjianSource = new RemoteAuthZhengjianSource();
    }


    /**
     * 执行
     */
    public void authZhengJian( String companyName,String zhengJianNo, String yingYeZhiZhaoImg, String otherZhengJianImg , String authType){

        remoteAuthZhengjianSource.authZhengjian(companyName,zhengJianNo, yingYeZhiZhaoImg, otherZhengJianImg, authType ,new AuthZhengjianSource.AuthZhengjianSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                if(authZhengJianView != null ){
                    // A reply counts as success only when its result equals exactly "success"; any
                    // other value sends the model's error text to the failure method.
                    if (baseModel.getResult().equals("success")) {
                        authZhengJianView.authZhengJianSuccess(baseModel);
                    } else {
                        authZhengJianView.authZhengJianFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(authZhengJianView != null ){
                    authZhengJianView.authZhengJianFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        authZhengJianView = null;
    }


}
