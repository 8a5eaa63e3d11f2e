/*
 * Success delivers a ChatUserDataModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;

//查询用户信息 包含状态
public interface ChatUserDataView extends BaseView {
    void getUserDataSuccess(ChatUserDataModel list);

    void getUserDataFail(String msg);
}
