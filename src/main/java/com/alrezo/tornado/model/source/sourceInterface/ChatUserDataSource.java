/*
 * Declares a lookup by groupUserId; its ChatUserDataModel goes to the nested callback's
 * onUserDataLoaded, and an error string goes to onUserDataNotAvailable.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;

public interface ChatUserDataSource {

    void getUserData(String groupUserId, GetChatUserDataCallback callback);

    interface GetChatUserDataCallback{
        void onUserDataLoaded(ChatUserDataModel chatUserDataModel);

        void onUserDataNotAvailable(String error);
    }


}
