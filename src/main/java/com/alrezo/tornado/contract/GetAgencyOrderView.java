/*
 * Specializes AbstractBaseView with AgencyOrderModel as its type argument and adds no members.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AgencyOrderModel;

public interface GetAgencyOrderView extends AbstractBaseView<AgencyOrderModel> {

}
