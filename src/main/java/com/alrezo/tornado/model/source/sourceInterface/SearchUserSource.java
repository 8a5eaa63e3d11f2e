/*
 * Fetches IM user details matching a keyword as a ChatUserDataModel, delivered through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 从tornado获取im用户的详细信息
 */

public interface SearchUserSource {
    void searchUser(String keyword, MyBaseCallback<ChatUserDataModel> callback);
}
