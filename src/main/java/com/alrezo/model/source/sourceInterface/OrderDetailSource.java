/*
 * Declares a fetch that takes only loginId. Its OrderDetailModel result is the same type
 * MerchantOrderDetailsSource delivers for an orderId.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface OrderDetailSource {
    void getOrderDetail(int loginId, OrderDetailSourceCallback orderDetailSourceCallback);

    interface OrderDetailSourceCallback {
        void onLoaded(OrderDetailModel orderDetailModel);

        void onNotAvailable(String msg);
    }
}
