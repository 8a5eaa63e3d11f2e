/*
 * Changes the user's phone number through a remote source using the new number, its SMS code and a
 * second SMS code, and reports the result to the view. The constructor keeps the view in a field
 * and creates the source, and detachPresenter clears the field so that later replies are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ChangeUserPhoneView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteChangeUserPhoneSource;
import com.alrezo.model.source.sourceInterface.ChangeUserPhoneSource;

public class ChangeUserPhonePresenter extends BasePresenter<ChangeUserPhoneView> {

    private RemoteChangeUserPhoneSource remoteChangeUserPhoneSource;
    private ChangeUserPhoneView changeUserPhoneView;

    public ChangeUserPhonePresenter(ChangeUserPhoneView changeUserPhoneView){
        this.changeUserPhoneView = changeUserPhoneView;
        attachPresenter(changeUserPhoneView);

        remoteChangeUserPhoneSource = new RemoteChangeUserPhoneSource();
    }


    /**
     * 执行
     */
    public void changeUserPhone( String newPhone, String newSMSCode, String oldSMSCode){

        // The remote method is named getUserData but receives newPhone, newSMSCode and oldSMSCode
        // in that order; all three go through unchecked.
        remoteChangeUserPhoneSource.getUserData(newPhone,newSMSCode ,oldSMSCode  ,new ChangeUserPhoneSource.ChangeUserPhoneSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                if(changeUserPhoneView != null ){
                    // A result of "success" passes the model on; any other result, or a failed
                    // request, reports an error string through changeUserPhoneFail.
                    if (baseModel.getResult().equals("success")) {
                        changeUserPhoneView.changeUserPhoneSuccess(baseModel);
                    } else {
                        changeUserPhoneView.changeUserPhoneFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(changeUserPhoneView != null ){
                    changeUserPhoneView.changeUserPhoneFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        changeUserPhoneView = null;
    }


}
