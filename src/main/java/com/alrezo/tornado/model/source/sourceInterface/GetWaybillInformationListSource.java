/*
 * Waybill-information list request that takes an order number and a keywords string and reports a
 * WaybillInformationListModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetWaybillInformationListSource {
    void getWaybillInformationList(String orderNo ,String keywords,MyBaseCallback<WaybillInformationListModel> myBaseCallback);

}
