/*
 * Callbacks for bindOpenID: a UserBean on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface BindOpenIDView extends BaseView {

    void bindOpenIDSuccess(UserBean model);
    void bindOpenIDFail(String msg);
}
