/*
 * Order-detail fetch keyed by an int orderNo, unlike the String orderNo of
 * GetShoppingOrderDetailsByOrderNoSource, answering with an OrderDetailModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface GroupOrderDetailSource {
    //获取拼团订单详情

    void getGroupOrderDetail(int orderNo,
                             GroupOrderDetailSourceCallback callback);
    interface GroupOrderDetailSourceCallback {
        void onLoaded(OrderDetailModel orderDetailModel);
        void onNotAvailable(String msg);
    }
}
