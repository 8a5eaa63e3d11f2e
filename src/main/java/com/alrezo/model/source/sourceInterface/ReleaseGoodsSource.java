/*
 * Declares one call posting goodsInfo as a single String under a loginId, reporting a BaseModel or
 * a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ReleaseGoodsSource {
    void releaseGoods(int loginId, String goodsInfo,ReleaseGoodsSourceCallback callback);
    interface ReleaseGoodsSourceCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
