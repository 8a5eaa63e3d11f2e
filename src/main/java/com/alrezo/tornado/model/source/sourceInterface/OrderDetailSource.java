/*
 * Fetches an OrderDetailModel by order id, the same model type MerchantOrderDetailsSource returns,
 * via a nested loaded-or-error callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

/**
 * 获取商品订单详情
 */

public interface OrderDetailSource {
    interface OrderDetailSourceCallback {
        void onLoaded(OrderDetailModel model);
        void onNotAvailable(String error);
    }
    void getOrderDetail(int orderId, OrderDetailSourceCallback callback);
}
