/*
 * Success hands back an updated UserBean, and failure hands back a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface ChangeUserInfosView extends BaseView{
    void changeUserInfosSuccess(UserBean list);

    void changeUserInfosFail(String msg);
}
