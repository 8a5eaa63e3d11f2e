/*
 * Password reset that takes the new password, phone and code, and answers with a UserBean or a
 * failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.UserBean;

public interface FogotPswSource {

    void forgotPsw(String newPwd,String phone, String code, FogotPswSourceCallback callback);
    interface FogotPswSourceCallback {
        void onLoaded(UserBean userBean);
        void onNotAvailable(String msg);
    }
}
