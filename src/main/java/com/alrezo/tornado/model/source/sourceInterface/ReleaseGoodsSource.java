/*
 * Sets the int onLine flag for the goods listed in one ids string; the nested callback gets a
 * BaseModel or an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 上架商品
 */

public interface ReleaseGoodsSource {
    interface ReleaseGoodsSourceCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String error);
    }
    void releaseGoods(int onLine, String ids, ReleaseGoodsSourceCallback callback);
}
