/*
 * Argument-free fetch of GroupUserInfoModel, the same model that the uuid-keyed lookup returns.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 获取拼团消息接口
 */
public interface GetGroupUserInfoListSource {
    void getGroupUserInfoList(MyBaseCallback<GroupUserInfoModel> myBaseCallback);
}
