/*
 * Sends a type, a mobile string, a verify string and a code key to a remote SMS auth source and
 * reports to a SendSMSAuthView. On success, only the reply's content goes to sendSMSAuthSuccess. A
 * non-"success" result passes its error text to sendSMSAuthFail, and a failed request passes its
 * message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SendSMSAuthView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteSendSMSAuthSource;
import com.alrezo.tornado.model.source.sourceInterface.SendSMSAuthSource;

public class SendSMSAuthPresenter extends BasePresenter<SendSMSAuthView> {

    public static final String TYPE_0 = "0";
    public static final String TYPE_1 = "1";

    private SendSMSAuthView sendSMSAuthView;

    private RemoteSendSMSAuthSource remoteSendSMSAuthSource;

    public SendSMSAuthPresenter(SendSMSAuthView sendSMSAuthView) {
        this.sendSMSAuthView = sendSMSAuthView;
        attachPresenter(sendSMSAuthView);
        remoteSendSMSAuthSource = new RemoteSendSMSAuthSource();
    }

    @Override
    public void detachPresenter() {
        // After this, sendSMSAuth still sends the request, but its reply is discarded.
        sendSMSAuthView = null;
    }

    public void sendSMSAuth(String type, String mobileString, String verifyString,String codekey) {
        // All four arguments are forwarded unchanged in the same order.
        remoteSendSMSAuthSource.sendSMSAuth(type, mobileString, verifyString,codekey,new SendSMSAuthSource.SendSMSAuthCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != sendSMSAuthView) {
                    if (baseModel.getResult().equals("success")) {
                        // Only getContent() is handed on, so the view never sees the rest of the
                        // BaseModel.
                        sendSMSAuthView.sendSMSAuthSuccess(baseModel.getContent());
                    } else {
                        sendSMSAuthView.sendSMSAuthFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != sendSMSAuthView) {
                    sendSMSAuthView.sendSMSAuthFail(errorMessage);
                }
            }
        });
    }
}
