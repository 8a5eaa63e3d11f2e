/*
 * Adds no members of its own; it reuses AbstractBaseView with AgencySpreadInfoModel as the type
 * argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AgencySpreadInfoModel;

public interface SaveOrUpdateAgencySpreadInfoView extends AbstractBaseView<AgencySpreadInfoModel> {
}
