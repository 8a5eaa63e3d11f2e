/*
 * Generic callbacks typed to GroupUserInfoModel, the same model AddGroupView uses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupUserInfoModel;

public interface GetGroupUserInfoListByGroupUUIDView extends AbstractBaseView<GroupUserInfoModel> {
}
