/*
 * Declares getUserData keyed by a String user id. GetChatUserDataCallback receives a
 * ChatUserDataModel or an error string through methods prefixed onUserData.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;

public interface ChatUserDataSource {

    void getUserData(String userId, GetChatUserDataCallback callback);

    public interface GetChatUserDataCallback{

            public void onUserDataLoaded(ChatUserDataModel model);

            public void onUserDataNotAvailable(String error);

    }
}
