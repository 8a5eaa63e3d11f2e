/*
 * Declares one login call by phone, inviteCode, country_code and from, yielding a UserBean through
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.UserBean;
import com.alrezo.model.source.MyBaseCallback;

public interface SMSCodeLoginSource {
    void smsCodeLogin(String phone, String inviteCode,String country_code,int from, MyBaseCallback<UserBean> callback);
}
