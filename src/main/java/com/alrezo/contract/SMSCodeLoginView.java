/*
 * Adds no members of its own; it reuses AbstractBaseView with UserBean as the type argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface SMSCodeLoginView extends AbstractBaseView<UserBean> {
}
