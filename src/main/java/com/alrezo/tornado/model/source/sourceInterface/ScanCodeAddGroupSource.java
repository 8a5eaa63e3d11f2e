/*
 * Adds the scanning member to the group named by a groupUUID string, returning a
 * GroupUserInfoModel via MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :扫码成员同意加群
 */

public interface ScanCodeAddGroupSource {
    void scanCodeAddGroup(String groupUUID,
                          MyBaseCallback<GroupUserInfoModel> callback);
}
