/*
 * Paged fetch that takes only pageCount and delivers an InvitedUserListModel through the generic
 * callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.InvitedUserListModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetInvitedUserSource {
    void getInvitedUser( int pageCount, MyBaseCallback<InvitedUserListModel> myBaseCallback);
}
