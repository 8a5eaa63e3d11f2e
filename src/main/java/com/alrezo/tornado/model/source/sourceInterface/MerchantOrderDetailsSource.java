/*
 * Looks up an OrderDetailModel by order id; its nested callback separates a loaded model from an
 * error string on failure.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

/**
 * 获取中介所有商户订单详情信息
 */

public interface MerchantOrderDetailsSource {
    interface MerchantOrderDetailsSourceCallback {
        void onLoaded(OrderDetailModel model);
        void onNotAvailable(String error);
    }
    void getMerchantOrderDetails(int orderId, MerchantOrderDetailsSourceCallback callback);
}
