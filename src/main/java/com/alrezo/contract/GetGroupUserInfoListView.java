/*
 * Binds AbstractBaseView to GroupUserInfoModel and declares no members of its own.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupUserInfoModel;

public interface GetGroupUserInfoListView extends AbstractBaseView<GroupUserInfoModel> {
}
