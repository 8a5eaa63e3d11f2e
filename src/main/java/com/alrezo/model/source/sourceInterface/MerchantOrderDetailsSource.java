/*
 * Declares a single fetch by orderId. Its OrderDetailModel result is the same type
 * OrderDetailSource delivers, but that interface keys its fetch by loginId.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface MerchantOrderDetailsSource {
    void getMerchantOrderDetails(int orderId,MerchantOrderDetailsSourceCallback merchantOrderDetailsSourceCallback);

    interface MerchantOrderDetailsSourceCallback {
        void onLoaded(OrderDetailModel orderDetailModel);

        void onNotAvailable(String msg);
    }
}
