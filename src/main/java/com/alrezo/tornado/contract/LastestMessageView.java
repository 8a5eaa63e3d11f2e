package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;

/**
 * Declares callbacks that deliver a SystemMessageModel on success or an error string on failure.
 */
public interface LastestMessageView extends BaseView{
    void getLastestMessageSuccess(SystemMessageModel systemMessageModel);
    void getLastestMessageFail(String error);
}
