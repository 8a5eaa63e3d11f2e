/*
 * Specializes AbstractBaseView with AgencyProductInfoModel as its type argument and adds no
 * members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AgencyProductInfoModel;

public interface GetAgencyProductInfoView extends AbstractBaseView<AgencyProductInfoModel> {
}
