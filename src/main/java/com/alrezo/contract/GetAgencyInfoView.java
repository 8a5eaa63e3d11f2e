/*
 * Generic callbacks typed to AgencyInfoModel, the same model AuthAgencyView uses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AgencyInfoModel;

public interface GetAgencyInfoView extends AbstractBaseView<AgencyInfoModel>{
}
