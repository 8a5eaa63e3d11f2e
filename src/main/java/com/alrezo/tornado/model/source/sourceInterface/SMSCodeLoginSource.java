/*
 * Contract for an SMS-code login that answers asynchronously with a UserBean or an error message
 * through a MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface SMSCodeLoginSource {
    void smsCodeLogin(String mobile, String mobileCode, String androidId, int userType,
                      MyBaseCallback<UserBean> callback);
}
