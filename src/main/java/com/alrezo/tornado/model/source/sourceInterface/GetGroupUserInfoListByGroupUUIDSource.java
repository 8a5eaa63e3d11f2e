/*
 * Lookup by a String uuid that has the same GroupUserInfoModel result type as the argument-free
 * GetGroupUserInfoListSource.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 根据拼团uuid获取拼团人员信息
 */
public interface GetGroupUserInfoListByGroupUUIDSource {

    void getGroupUserInfoListByGroupUUID(String uuid, MyBaseCallback<GroupUserInfoModel> myBaseCallback);
}
