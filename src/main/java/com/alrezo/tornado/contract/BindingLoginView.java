/*
 * Binds AbstractBaseView to UserBean, so onSuccess receives a UserBean instance.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface BindingLoginView extends AbstractBaseView<UserBean> {
}
