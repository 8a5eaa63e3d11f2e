/*
 * Lookup keyed by a group-details ID and an integer order UUID, reporting an OrderDetailModel or a
 * message to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

public interface GroupOrderDetailSource {
    interface GroupOrderDetailSourceCallback {

        void onLoaded(OrderDetailModel tezhengListModel);

        void onNotAvailable(String msg);
    }


    void getGroupOrderDetail(int groupDetailsId, int orderUuid, GroupOrderDetailSourceCallback callback);
}
