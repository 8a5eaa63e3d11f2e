/*
 * Extends BaseView with a callback taking a failure message and one taking a UserBean.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.UserBean;

public interface FogotPswView extends BaseView {
    void getFogotPswFail(String message);

    void getGogotPswSuccess(UserBean userBean);
}
