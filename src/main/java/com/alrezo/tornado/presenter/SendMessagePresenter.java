/*
 * Sends a chat message built from fourteen fields through a remote source and reports the
 * BaseModel reply to a SendMessageView. The fields include message type, recipient ID, link,
 * module, order and merge-order details, sale type and tag. The presenter also remembers the
 * content argument of the latest call so the view can read it back with getContent. A "success"
 * result goes to sendMessageSuccess. Anything else goes to sendMessageFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteSendMessageSource;
import com.alrezo.tornado.model.source.sourceInterface.SendMessageSource;

public class SendMessagePresenter extends BasePresenter<SendMessageView> {

    private SendMessageView sendMessageView;
    private RemoteSendMessageSource remoteSendMessageSource;
    /**
     * The content value of the most recent sendMessage call. It is 0 until the first call.
     */
    private int mContent;

    public SendMessagePresenter(SendMessageView sendMessageView) {
        this.sendMessageView = sendMessageView;
        attachPresenter(sendMessageView);
        remoteSendMessageSource = new RemoteSendMessageSource();
    }

    @Override
    public void detachPresenter() {
        sendMessageView = null;
    }

    public void sendMessage(String msgType, int userID, String state, int content, String linkURL, int moduleID, String moduleName, String moduleImg, String orderKeyId, String orderNo, String mergeOrderNo, String mergeImg, int saleType, int tag) {
        // Stored before the request, so a second send started before the first reply overwrites
        // it. Send with 5 and then 7, and getContent returns 7 when either reply arrives.
        mContent = content;
        remoteSendMessageSource.sendMessage(msgType, userID, state, content, linkURL, moduleID, moduleName, moduleImg, orderKeyId, orderNo, mergeOrderNo, mergeImg, saleType, tag, new SendMessageSource.SendMessageSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (null != sendMessageView) {
                    if (baseModel.getResult().equals("success")) {
                        sendMessageView.sendMessageSuccess(baseModel);
                    } else {
                        sendMessageView.sendMessageFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (null != sendMessageView) {
                    sendMessageView.sendMessageFail(errorMessage);
                }
            }
        });
    }

    /**
     * Reports the stored argument, not anything read from the server reply.
     */
    public int getContent() {
        return mContent;
    }
}
