/*
 * Receives a BaseModel after a message is sent, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface SendMessageView extends BaseView{
    void sendMessageSuccess(BaseModel baseModel);
    void sendMessageFail(String errorMsg);
}
