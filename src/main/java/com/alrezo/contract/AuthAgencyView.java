/*
 * Generic callbacks typed to AgencyInfoModel, the same model GetAgencyInfoView uses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AgencyInfoModel;

public interface AuthAgencyView extends AbstractBaseView<AgencyInfoModel> {
}
