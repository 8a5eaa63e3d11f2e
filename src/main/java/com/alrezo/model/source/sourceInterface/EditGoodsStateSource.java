/*
 * Two operations change an order's state for a shop, and both report back through one shared
 * nested callback type.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface EditGoodsStateSource{
    void editGoodsState(int shopId, int orderId, int status,int orderStatus,
                                   editGoodsStateCallback callback);
    /**
     * Unlike editGoodsState, this variant takes status as a String and adds an isTransport int in
     * place of a second int status.
     */
    void editGoodsStates(int shopId, int orderId, String status,int isTransport,
                                    editGoodsStateCallback callback);
    interface editGoodsStateCallback {
        void onLoaded(BaseModel megPersonBaseModel);
        void onNotAvailable(String msg);
    }
}
