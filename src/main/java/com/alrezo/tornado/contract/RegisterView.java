/*
 * Declares callbacks receiving a UserBean on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface RegisterView extends BaseView{
    void registerSuccess(UserBean baseModel);
    void registerFail(String error);
}
