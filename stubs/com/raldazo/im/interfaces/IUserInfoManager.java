// Stand-in for the IM SDK (com.raldazo.im, not served by any registry): a plain local stand-in that
// lets the app run without an IM server; user, group and friend lookups.
package com.raldazo.im.interfaces;

import com.raldazo.im.JIMConst;
import com.raldazo.im.model.FriendInfo;
import com.raldazo.im.model.GroupInfo;
import com.raldazo.im.model.UserInfo;

public interface IUserInfoManager {

    UserInfo getUserInfo(String userId);

    GroupInfo getGroupInfo(String groupId);

    void fetchUserInfo(String userId, JIMConst.IResultCallback<UserInfo> callback);

    void fetchGroupInfo(String groupId, JIMConst.IResultCallback<GroupInfo> callback);

    void fetchFriendInfo(String userId, JIMConst.IResultCallback<FriendInfo> callback);
}
