/*
 * Specializes AbstractBaseView with GroupInfoModel as its type argument and declares nothing else.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GroupInfoModel;

public interface GetGroupBuyInfoView extends AbstractBaseView<GroupInfoModel> {
}
