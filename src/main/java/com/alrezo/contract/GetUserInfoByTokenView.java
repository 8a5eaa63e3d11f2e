/*
 * Failure callback takes a message, and success takes a UserBean.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface GetUserInfoByTokenView extends BaseView {
    void getUserInfoByTokenFail(String msg);

    void getUserInfoByTokenSuccess(UserBean info);
}
