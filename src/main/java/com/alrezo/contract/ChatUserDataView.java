/*
 * Callbacks for chat user data: a ChatUserDataModel on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;

public interface ChatUserDataView extends BaseView {

    void getUserDataSuccess(ChatUserDataModel model);
    void getUserDataFail(String msg);
}
