/*
 * Specializes AbstractBaseView with AgencyInfoModel, a type distinct from the GetAgencyInfoModel
 * used elsewhere.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AgencyInfoModel;

public interface GetAgencyInfoView extends AbstractBaseView<AgencyInfoModel> {

}
