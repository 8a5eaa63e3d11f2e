/*
 * Sends an order's new address id and remark in one call, reporting a BaseModel or an error string
 * through its nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 修改地址、备注等
 */

public interface ModifyOrderInfoSource {
    interface ModifyOrderInfoSourceCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String error);
    }
    void modifyShopInfo(int orderId, int addressId, String remark, ModifyOrderInfoSourceCallback callback);
}
