/*
 * Binds AbstractBaseView to GroupUserInfoModel, so onSuccess receives that model type.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupUserInfoModel;

public interface AddGroupView extends AbstractBaseView<GroupUserInfoModel>{
}
