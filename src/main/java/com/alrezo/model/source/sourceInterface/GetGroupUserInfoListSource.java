/*
 * Parameterless fetch that returns the same GroupUserInfoModel type as the uuid-keyed variant.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetGroupUserInfoListSource {
    void getGroupUserInfoList(MyBaseCallback<GroupUserInfoModel> myBaseCallback);
}
