/*
 * Binds AbstractBaseView to UserBean and adds an onFailure overload taking a UserBean.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface SMSCodeLoginView extends AbstractBaseView<UserBean>{
    void onFailure(UserBean error);
}
