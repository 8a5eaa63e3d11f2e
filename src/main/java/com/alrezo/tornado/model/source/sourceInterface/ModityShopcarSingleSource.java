/*
 * Sets the count of one cart entry by id; the nested callback receives a BaseModel or an error
 * string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ModityShopcarSingleSource {
    void modityShopcarSingle(int carId, int count, ModityShopcarSingleSourceCallback callback);

    interface ModityShopcarSingleSourceCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String error);
    }
}
