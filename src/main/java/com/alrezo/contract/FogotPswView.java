/*
 * Success delivers a UserBean through getGogotPswSuccess; failure delivers a message string.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.UserBean;

public interface FogotPswView extends BaseView {
    void getGogotPswSuccess(UserBean model);

    void getFogotPswFail(String msg);
}
