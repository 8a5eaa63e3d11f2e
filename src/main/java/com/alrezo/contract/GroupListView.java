/*
 * Binds AbstractBaseView to GroupListModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupListModel;

public interface GroupListView extends AbstractBaseView<GroupListModel> {
}
