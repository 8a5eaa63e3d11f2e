/*
 * Resets a password by sending the phone number, new password and SMS code to a remote source,
 * then reports the outcome to the view. The returned UserBean goes to getGogotPswSuccess when its
 * result field equals "success". Otherwise its error field, or the source's error string when the
 * source is unavailable, goes to getFogotPswFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.FogotPswView;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.remoteSource.RemoteFogotPswSource;
import com.alrezo.model.source.sourceInterface.FogotPswSource;

public class FogotPswPresneter extends BasePresenter<FogotPswView> {
    private RemoteFogotPswSource remoteFogotPswSource;
    private FogotPswView fogotPswView;

    public FogotPswPresneter(FogotPswView fogotPswView){
        this.fogotPswView=fogotPswView;
        attachPresenter(fogotPswView);
        remoteFogotPswSource=new RemoteFogotPswSource();
    }
    @Override
    public void detachPresenter() {
        fogotPswView=null;
    }

    public void forgotPsw(String userPhone,String newPwd,String smsCode){
        remoteFogotPswSource.forgotPsw(userPhone, newPwd, smsCode, new FogotPswSource.FogotPswSourceCallback() {
            @Override
            public void onLoaded(UserBean userBean) {
                if (fogotPswView!=null){
                    // result and error are read as public fields of UserBean, not through getters
                    // as the other models in these presenters are.
                    if (userBean.result.equals("success")){
                        fogotPswView.getGogotPswSuccess(userBean);
                    }else {
                        fogotPswView.getFogotPswFail(userBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (fogotPswView!=null){
                    fogotPswView.getFogotPswFail(error);
                }
            }
        });
    }
}
