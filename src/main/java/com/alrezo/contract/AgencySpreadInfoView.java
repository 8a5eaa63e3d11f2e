/*
 * Generic success/failure callbacks typed to AgencySpreadInfoModel responses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AgencySpreadInfoModel;

public interface AgencySpreadInfoView extends AbstractBaseView<AgencySpreadInfoModel> {
}
