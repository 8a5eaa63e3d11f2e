/*
 * Contract loading a UserBean either by cell number, typed as an int, or by user ID, both
 * answering through GetUserCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.UserBean;

public interface UserSource {

    interface GetUserCallback {

        void getUserLoaded(UserBean getLocalUserOutput);

        void getUserNotAvailable(String msg);

    }

    void getUser(int cellNumber, GetUserCallback callback);

    void getUserWithUserID(int userID, GetUserCallback callback);

}
