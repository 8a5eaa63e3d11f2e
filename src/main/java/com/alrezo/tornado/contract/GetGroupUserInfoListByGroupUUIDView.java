/*
 * Specializes AbstractBaseView with GroupUserInfoModel, the same type argument as
 * GetGroupUserInfoListView.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;

public interface GetGroupUserInfoListByGroupUUIDView extends AbstractBaseView<GroupUserInfoModel> {

}
