/*
 * Declares two lookups by int user ID that share GetUserCallback, so both deliver a UserBean or a
 * failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.UserBean;

/**
 * 获取会员信息
 */
public interface UserSource {


    void getUserWithUserID( int userID, GetUserCallback callback);


    void getUser(int userID, GetUserCallback callback);



    interface GetUserCallback {

        void getUserLoaded(UserBean comment);

        void getUserNotAvailable(String msg);
    }

}
