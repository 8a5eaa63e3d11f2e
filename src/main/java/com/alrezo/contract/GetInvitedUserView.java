/*
 * Binds AbstractBaseView to InvitedUserListModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.InvitedUserListModel;

public interface GetInvitedUserView extends AbstractBaseView<InvitedUserListModel> {
}
