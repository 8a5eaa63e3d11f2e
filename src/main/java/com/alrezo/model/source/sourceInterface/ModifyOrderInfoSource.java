/*
 * Declares one update keyed by orderId with an int price and a label; the outcome arrives as a
 * BaseModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ModifyOrderInfoSource {
    void modifyShopInfo(int orderId, int priceInt,String label,ModifyOrderInfoSourceCallback modifyOrderInfoSourceCallback);

    interface ModifyOrderInfoSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
