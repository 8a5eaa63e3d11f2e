package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;

/**
 * Contract for registering a user; the new user (or the server's refusal) comes back through the
 * callback.
 */
public interface RegisterSource {
    void register(String userPhone, String userPwd, String SMSCode, String wxOpenID, String qqOpenID,
                  String wxUID, String qqUID, String userName, String userImage, String userWexin,
                  String userQQ, RegisterSourceCallback callback);

    /**
     * The caller gets either the new user or the server's refusal as text.
     */
    interface RegisterSourceCallback {
        void onLoaded(UserBean userBean);

        void onNotAvailable(String error);
    }
}
