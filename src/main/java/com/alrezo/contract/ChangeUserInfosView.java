/*
 * Delivers a UserBean on success or a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface ChangeUserInfosView extends BaseView {

    void changeUserInfosSuccess(UserBean model);

    void changeUserInfosFail(String msg);
}
