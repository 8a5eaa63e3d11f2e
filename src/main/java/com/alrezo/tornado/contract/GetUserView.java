/*
 * Extends BaseView with a success callback taking a UserBean and a failure callback taking a
 * message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface GetUserView extends BaseView {

    void getUserSuccess(UserBean userBean);

    void getUserFail(String message);
}
