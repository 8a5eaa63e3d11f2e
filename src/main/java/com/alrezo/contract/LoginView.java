/*
 * loginFail receives both a UserBean response and a message, while loginSuccess receives only the
 * UserBean.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface LoginView extends BaseView {
    void loginFail(UserBean response, String msg);

    void loginSuccess(UserBean info);
}
