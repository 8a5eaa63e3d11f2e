/*
 * Specializes AbstractBaseView with GroupUserInfoModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;

public interface GetGroupUserInfoListView extends AbstractBaseView<GroupUserInfoModel> {
}
