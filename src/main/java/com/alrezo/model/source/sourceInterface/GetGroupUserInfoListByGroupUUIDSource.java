/*
 * Fetch keyed by a String uuid that delivers a GroupUserInfoModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetGroupUserInfoListByGroupUUIDSource {
    void getGroupUserInfoListByGroupUUID(String uuid, MyBaseCallback<GroupUserInfoModel>  myBaseCallback);
}
