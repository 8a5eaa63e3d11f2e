/*
 * Generic success/failure callbacks typed to UserBean for binding login results.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface BindingLoginView extends AbstractBaseView<UserBean> {
}
