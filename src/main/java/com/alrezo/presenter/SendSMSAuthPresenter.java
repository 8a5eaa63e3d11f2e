/*
 * Asks RemoteSendSMSAuthSource to send a verification code for a phone number, passing the type,
 * access token and mac through unchanged, and reports the outcome to the SendSMSAuthView. A
 * "success" result hands the model's content to sendSMSAuthSuccess. Any other result, or a source
 * failure, hands an error string to sendSMSAuthFail. Once detachPresenter has nulled the view,
 * later callbacks do nothing.
 */
package com.alrezo.presenter;

import com.alrezo.contract.SendSMSAuthView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteSendSMSAuthSource;
import com.alrezo.model.source.sourceInterface.SendSMSAuthSource;

/**
 * 发送验证码
 */

public class SendSMSAuthPresenter extends BasePresenter<SendSMSAuthView> {

    private SendSMSAuthView sendSMSAuthView;
    private RemoteSendSMSAuthSource remoteSendSMSAuthSource;

    /**
     * These are ready-made values for the type argument of sendSMSAuth. This class only defines
     * them and forwards whatever string the caller gives.
     */
    public static final String TYPE_0="0";
    public static final String TYPE_1="1";

    public SendSMSAuthPresenter(SendSMSAuthView sendSMSAuthView) {
        this.sendSMSAuthView = sendSMSAuthView;
        attachPresenter(this.sendSMSAuthView);
        remoteSendSMSAuthSource = new RemoteSendSMSAuthSource();
    }

    public void sendSMSAuth(String type,String phoneNumber,String accessToken,String mac){
        remoteSendSMSAuthSource.sendSMSAuth(type, phoneNumber, accessToken, mac, new SendSMSAuthSource.SendSMSAuthCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(sendSMSAuthView==null){

                }else {
                    if(baseModel.getResult().equals("success")){
                        sendSMSAuthView.sendSMSAuthSuccess(baseModel.getContent());
                    }else {
                        sendSMSAuthView.sendSMSAuthFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if(sendSMSAuthView==null){

                }else {
                    sendSMSAuthView.sendSMSAuthFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        sendSMSAuthView=null;
    }
}
