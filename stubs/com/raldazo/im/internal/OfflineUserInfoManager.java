// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; the user info manager. Nothing is cached without a server
// (lookups answer null) and every fetch reports "not connected".
package com.raldazo.im.internal;

import com.raldazo.im.JIM;
import com.raldazo.im.JIMConst;
import com.raldazo.im.interfaces.IUserInfoManager;
import com.raldazo.im.model.FriendInfo;
import com.raldazo.im.model.GroupInfo;
import com.raldazo.im.model.UserInfo;

public class OfflineUserInfoManager implements IUserInfoManager {

    @Override
    public UserInfo getUserInfo(String userId) {
        return null;
    }

    @Override
    public GroupInfo getGroupInfo(String groupId) {
        return null;
    }

    @Override
    public void fetchUserInfo(String userId, JIMConst.IResultCallback<UserInfo> callback) {
        fail(callback);
    }

    @Override
    public void fetchGroupInfo(String groupId, JIMConst.IResultCallback<GroupInfo> callback) {
        fail(callback);
    }

    @Override
    public void fetchFriendInfo(String userId, JIMConst.IResultCallback<FriendInfo> callback) {
        fail(callback);
    }

    private static void fail(JIMConst.IResultCallback<?> callback) {
        if (callback != null) JIM.post(() -> callback.onError(JIMConst.ERROR_NOT_CONNECTED));
    }
}
