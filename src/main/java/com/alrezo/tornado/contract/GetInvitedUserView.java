/*
 * Specializes AbstractBaseView with InvitedUserListModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.InvitedUserListModel;

public interface GetInvitedUserView extends AbstractBaseView<InvitedUserListModel> {
}
