/*
 * Declares an operation with no parameters, whose GroupUserInfoModel result comes back through a
 * generic MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AddGroupSource {

    void addGroup(MyBaseCallback<GroupUserInfoModel> callback);
}
