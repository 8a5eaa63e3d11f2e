package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

/**
 * Binds AbstractBaseView to UserBean and adds an onFailure overload that receives a UserBean
 * instead of a string.
 */
public interface LoginView extends AbstractBaseView<UserBean>{
    void onFailure(UserBean error);
}
