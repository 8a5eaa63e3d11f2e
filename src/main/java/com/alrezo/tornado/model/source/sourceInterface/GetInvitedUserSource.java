/*
 * Fetch of an InvitedUserListModel for an int userId through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.InvitedUserListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetInvitedUserSource {

    void getInvitedUser(int userId, MyBaseCallback<InvitedUserListModel> myBaseCallback);
}
