/*
 * Receives the registered UserBean, or an error message when registering fails.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface RegisterView extends BaseView{
    void registerSuccess(UserBean userBean);
    void registerFail(String errorMsg);
}
