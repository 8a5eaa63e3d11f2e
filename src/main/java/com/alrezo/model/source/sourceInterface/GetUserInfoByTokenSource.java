/*
 * Parameterless fetch that answers with a UserBean or a message; the caller passes no token
 * argument.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.UserBean;

public interface GetUserInfoByTokenSource {
    void getUserInfoByToken( GetUserInfoByTokenSourceCallback callback);

    public interface GetUserInfoByTokenSourceCallback {
        void onLoaded(UserBean userBean);
        void onNotAvailable(String msg);
    }
}
