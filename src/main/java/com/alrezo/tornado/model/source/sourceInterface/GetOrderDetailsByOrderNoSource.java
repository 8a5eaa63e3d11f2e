/*
 * Fetches order details keyed by an order-number string and returns an OrderDetailModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetOrderDetailsByOrderNoSource {
    void getOrderDetailsByOrderNo(String orderNo, MyBaseCallback<OrderDetailModel> callBack);
}
