/*
 * Declares a delete keyed by an int shop id and a String user id; the void method reports back
 * only through its nested two-branch callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 删除商品
 */
public interface DeleteCommoditySource {

    void deleteCommodity(int shopId, String userId, DeleteCommodityCallback callback);
    interface DeleteCommodityCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String message);
    }
}
