/*
 * Parameterless user lookup that reports a UserBean through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetUserInfoByTokenSource {
    void getUserInfoByToken(MyBaseCallback<UserBean> myBaseCallback);

}
