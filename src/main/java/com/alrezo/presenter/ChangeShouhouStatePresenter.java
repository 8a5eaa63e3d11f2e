/*
 * Changes the state of an after-sale request on a remote source through one of two request forms
 * and reports the outcome to one view. changeShouhouState1 identifies the request by keyID and
 * carries addresses, courier companies and numbers for both sides, texts and an image.
 * changeShouhouState2 identifies it by order number, with merchant text, a voucher image and a
 * refusal reason. Both send replies to the same success and failure methods, so the view cannot
 * tell which form answered.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ChangeShouhouStateView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteChangeShouhouStateSource;
import com.alrezo.model.source.sourceInterface.ChangeShouhouStateSource;

public class ChangeShouhouStatePresenter extends BasePresenter<ChangeShouhouStateView> {

    private RemoteChangeShouhouStateSource remoteChangeShouhouStateSource;
    private ChangeShouhouStateView changeShouhouStateView;

    public ChangeShouhouStatePresenter(ChangeShouhouStateView changeShouhouStateView){
        this.changeShouhouStateView = changeShouhouStateView;
        attachPresenter(changeShouhouStateView);

        remoteChangeShouhouStateSource = new RemoteChangeShouhouStateSource();
    }

    /**
     * 修改售后状态
     */
    public void changeShouhouState1(int state,int keyID, String merchantAddressID,String userAddressID,String merchantKuaiDiCom,String merchantKuaiDiNu
            ,String userKuaiDiCom, String userKuaiDiNu,String merchantDesc,String shouHouType,String userAfterLeaveMsg,String userAfterImg){

        // The values are passed positionally in this exact order; swapping two of the String
        // parameters here would still compile but send each value in the other's place.
        remoteChangeShouhouStateSource.changeShouhouState1(state,keyID,merchantAddressID,userAddressID,merchantKuaiDiCom,merchantKuaiDiNu
                ,userKuaiDiCom,userKuaiDiNu,merchantDesc,shouHouType,userAfterLeaveMsg,userAfterImg,new ChangeShouhouStateSource.ChangeShouhouStateSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                // A result of "success" calls changeShouhouStateSuccess with the model; any other
                // result passes the model's error text to changeShouhouStateFail.
                if(changeShouhouStateView != null ){
                    if (baseModel.getResult().equals("success")) {
                        changeShouhouStateView.changeShouhouStateSuccess(baseModel);
                    } else {
                        changeShouhouStateView.changeShouhouStateFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(changeShouhouStateView != null ){
                    changeShouhouStateView.changeShouhouStateFail(error);
                }
            }
        });
    }


    /**
     * @param merchantDesc  商家说的文字
     * @param state         退款/退货的状态
     * @param orderNo       订单号
     * @param shouhouType   售后type
     * @param uploadVoucherImg  上传凭证
     * @param merchantRefuseReason 商家拒绝退货原因
     */
    public void changeShouhouState2(String merchantDesc,int state, String orderNo, int shouhouType, String uploadVoucherImg,String merchantRefuseReason){

        // Here state and shouhouType are ints, while changeShouhouState1 takes shouHouType as a
        // String, so a caller must supply the type in the form each method expects.
        remoteChangeShouhouStateSource.changeShouhouState2(merchantDesc,state, orderNo,shouhouType,uploadVoucherImg, merchantRefuseReason,new ChangeShouhouStateSource.ChangeShouhouStateSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                // The same rule as the first form applies: only "success" counts as success, and
                // everything else reports the model's error.
                if(changeShouhouStateView != null ){
                    if (baseModel.getResult().equals("success")) {
                        changeShouhouStateView.changeShouhouStateSuccess(baseModel);
                    } else {
                        changeShouhouStateView.changeShouhouStateFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(changeShouhouStateView != null ){
                    changeShouhouStateView.changeShouhouStateFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        // Clearing the field makes both forms' callbacks skip their report, including one for a
        // request sent before the detach.
        changeShouhouStateView = null;
    }
}
