/*
 * Callback pair: getLastestMessageFail takes a message, and getLastestMessageSuccess takes a
 * SystemMessageModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.systemmessage.SystemMessageModel;

public interface LastestMessageView extends BaseView {

    void getLastestMessageFail(String msg);

    void getLastestMessageSuccess(SystemMessageModel model);

}
