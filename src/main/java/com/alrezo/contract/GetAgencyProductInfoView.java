/*
 * Generic success/failure callbacks typed to AgencyProductInfoModel responses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AgencyProductInfoModel;

public interface GetAgencyProductInfoView extends AbstractBaseView<AgencyProductInfoModel> {
}
