/*
 * Changes the state of a record through a remote source using one of two request shapes, and
 * reports the outcome to the same view. changeShouhouState1 names the record by keyID. It carries
 * merchant and user address ids, the merchant and user KuaiDiCom and KuaiDiNu values, a merchant
 * description, a type, a message and an image. changeShouhouState2 names the record by orderNo and
 * carries a description, a voucher image and a refuse reason. Both use the same callback shape, so
 * the view cannot tell which method produced a result. detachPresenter clears the view for both.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteChangeShouhouStateSource;
import com.alrezo.tornado.model.source.sourceInterface.ChangeShouhouStateSource;

public class ChangeShouhouStatePresenter extends BasePresenter<ChangeShouhouStateView>{

    private ChangeShouhouStateView changeShouhouStateView;

    private RemoteChangeShouhouStateSource remoteChangeShouhouStateSource;

    public ChangeShouhouStatePresenter(ChangeShouhouStateView changeShouhouStateView) {

        this.changeShouhouStateView = changeShouhouStateView;
        attachPresenter(this.changeShouhouStateView);

        remoteChangeShouhouStateSource = new RemoteChangeShouhouStateSource();
    }

    /**
     * Every argument is forwarded unchanged and in the same order. The presenter does no checking,
     * so empty strings or null values reach the source exactly as given.
     */
    public void changeShouhouState1(int state,
                                    int keyID,
                                    String merchantAddressID,
                                    String userAddressID,
                                    String merchantKuaiDiCom,
                                    String merchantKuaiDiNu,
                                    String userKuaiDiCom,
                                    String userKuaiDiNu,
                                    String merchantDesc,
                                    String shouHouType,
                                    String userAfterLeaveMsg,
                                    String userAfterImg){
        remoteChangeShouhouStateSource.changeShouhouState1(state,
                keyID,
                merchantAddressID,
                userAddressID,
                merchantKuaiDiCom,
                merchantKuaiDiNu,
                userKuaiDiCom,
                userKuaiDiNu,
                merchantDesc,
                shouHouType,
                userAfterLeaveMsg,
                userAfterImg,
                new ChangeShouhouStateSource.ChangeShouhouStateSourceCallback() {
                    // Result handling is identical to changeShouhouState2: "success" calls
                    // changeShouhouStateSuccess, and anything else calls changeShouhouStateFail
                    // with the model's error text.
                    @Override
                    public void onLoaded(BaseModel baseModel) {
                        if(changeShouhouStateView != null){
                            if(baseModel.getResult().equals("success")){
                                changeShouhouStateView.changeShouhouStateSuccess(baseModel);
                            }else{
                                changeShouhouStateView.changeShouhouStateFail(baseModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onNotAvailable(String reason) {
                        if(changeShouhouStateView != null){
                            changeShouhouStateView.changeShouhouStateFail(reason);
                        }
                    }
                });
    }

    /**
     * Unlike changeShouhouState1, the record is named by orderNo rather than keyID, and
     * shouhouType is an int here whereas the first method takes shouHouType as a String.
     */
    public void changeShouhouState2(String merchantDesc,
                                    int state,
                                    String orderNo,
                                    int shouhouType,
                                    String uploadVoucherImg,
                                    String merchantRefuseReason){
        remoteChangeShouhouStateSource.changeShouhouState2(merchantDesc,
                state,
                orderNo,
                shouhouType,
                uploadVoucherImg,
                merchantRefuseReason,
                new ChangeShouhouStateSource.ChangeShouhouStateSourceCallback() {
                    @Override
                    public void onLoaded(BaseModel baseModel) {
                        if(changeShouhouStateView != null){
                            if(baseModel.getResult().equals("success")){
                                changeShouhouStateView.changeShouhouStateSuccess(baseModel);
                            }else{
                                changeShouhouStateView.changeShouhouStateFail(baseModel.getError());
                            }
                        }
                    }

                    // A source failure and a server-side non-"success" reply both arrive at
                    // changeShouhouStateFail as a bare string, so the view cannot distinguish
                    // them.
                    @Override
                    public void onNotAvailable(String reason) {
                        if(changeShouhouStateView != null){
                            changeShouhouStateView.changeShouhouStateFail(reason);
                        }
                    }
                });
    }

    @Override
    public void detachPresenter() {
        changeShouhouStateView = null;
    }
}
