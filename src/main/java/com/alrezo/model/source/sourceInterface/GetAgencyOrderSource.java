/*
 * Paged order-list fetch; status and adviserID are boxed Integers, so null is a legal argument at
 * the type level.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AgencyOrderModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetAgencyOrderSource {
    void getAgencyOrderList(Integer status,Integer  adviserID,int pageCount, MyBaseCallback<AgencyOrderModel> myBaseCallback);
}
