/*
 * Generic success/failure callbacks typed to AgencyOrderModel responses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.AgencyOrderModel;

public interface GetAgencyOrderView extends AbstractBaseView<AgencyOrderModel> {
}
