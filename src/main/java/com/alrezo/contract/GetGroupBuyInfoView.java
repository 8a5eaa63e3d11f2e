/*
 * Generic success/failure callbacks typed to GroupInfoModel responses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.GroupInfoModel;

public interface GetGroupBuyInfoView extends AbstractBaseView<GroupInfoModel> {
}
