/*
 * Removes one entry by goods id; the callback methods carry Foot-prefixed names, so a class that
 * implements several callbacks can still tell this result apart.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface FootDeleteSource {
    //删除足迹
    void onFootDelete(int goodsId,  FootDeleteCallback footDeleteCallback);

   public interface FootDeleteCallback {
        void onFootDeleteLoaded(BaseModel baseModel);
        void onFootDeleteNotAvailable(String msg);
    };
}
