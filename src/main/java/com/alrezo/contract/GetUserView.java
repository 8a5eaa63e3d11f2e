/*
 * Failure callback takes a message, and success takes a UserBean.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface GetUserView extends BaseView {
    void getUserFail(String msg);

    void getUserSuccess(UserBean info);
}
