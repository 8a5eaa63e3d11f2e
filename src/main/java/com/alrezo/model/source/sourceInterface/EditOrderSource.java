/*
 * One order-editing call in which the ids and count travel as Strings and buyPrice as a float; the
 * result or a failure message comes back through the nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditOrderSource {
    void editGoodsState(String orderId, String goodsId, String skuId, String count, float buyPrice,  EditOrderSourceCallback callback);
    interface EditOrderSourceCallback{
        void onLoaded(BaseModel collectModel);
        void onNotAvailable(String msg);
    }
}
