/*
 * Specializes AbstractBaseView with GetAgencyInfoModel, distinct from the AgencyInfoModel of
 * GetAgencyInfoView.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.GetAgencyInfoModel;

public interface GetUserInfoByAgencyUUIDView extends AbstractBaseView<GetAgencyInfoModel> {
}
