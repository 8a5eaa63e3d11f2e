/*
 * Looks up IM users by keyword and an int type, returning a TIMUserModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.TIMUserModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :搜索已注册im用户或获取im用户信息
 */
public interface SearchTIMUserSource {
    void searchTIMUser(String keyword,int type, MyBaseCallback<TIMUserModel> callback);
}
