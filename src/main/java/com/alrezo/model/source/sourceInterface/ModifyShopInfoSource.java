/*
 * Declares two overloads of one shop update that share a single callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ModifyShopInfoSource {
    void modifyShopInfo(int shopId, int loginId, String name, String description, ModifyShopInfoCallback modifyShopInfoCallback);

    /**
     * The longer overload adds logo, lat, lng and regionId, all passed as strings rather than
     * numbers.
     */
    void modifyShopInfo(int shopId, int loginId, String name, String description, String logo, String lat, String lng, String regionId, ModifyShopInfoCallback modifyShopInfoCallback);
    interface ModifyShopInfoCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
