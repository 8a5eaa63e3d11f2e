package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;

/**
 * 忘记密码修改密码接口
 */
public interface FogotPswSource {
//带参数
//    String phone,
//    String password,
//    String certId,
//    String randomId
    void forgotPsw(String phone, String psw, String certId, String randomId,
                   FogotPswSourceCallback callback);
    /**
     * Success delivers a UserBean. Failure delivers a message String.
     */
    interface FogotPswSourceCallback {
        void onLoaded(UserBean user);
        void onNotAvailable(String message);
    }
}
