/*
 * Declares one cart call keyed by loginId and itemId; its nested callback receives a BaseModel or
 * a failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ModityShopcarSingleSource {
    void modityShopcarSingle(int loginId, int itemId,ModityShopcarSingleSourceCallback modityShopcarSingleSourceCallback);

    interface ModityShopcarSingleSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
