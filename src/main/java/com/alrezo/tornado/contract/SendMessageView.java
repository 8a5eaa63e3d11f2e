/*
 * Declares callbacks that receive a BaseModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface SendMessageView extends BaseView{
    void sendMessageSuccess(BaseModel baseModel);
    void sendMessageFail(String error);
}
