/*
 * Declares a call with no parameters that answers with a GroupUserInfoModel through
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.source.MyBaseCallback;

public interface AddGroupSource {
    void addGroup(MyBaseCallback<GroupUserInfoModel> callback);
}
