/*
 * Asks for the cart goods count for a shop id; the reply arrives as a BaseModel or an error string
 * via the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * description :购物车商品数量
 */
public interface MyCartNumSource {
    interface MyCartNumSourceCallback {
        void onLoaded(BaseModel model);

        void onNotAvailable(String error);
    }

    void getMyCartNum(int shopId, MyCartNumSourceCallback callback);
}
