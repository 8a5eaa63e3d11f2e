/*
 * Declares two update variants that share one callback type: editGoodsState takes an int type
 * code, while editGoodsStates replaces it with a String otherGoodsId.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * 修改商品是否上架余额是否加购物车接口
 */
public interface EditGoodsStateSource {
    void editGoodsState(int goodsId, int onsale, int type, int shopId, editGoodsStateCallback callback);
    /**
     * Apart from the third argument, the parameter order matches editGoodsState, so callers can
     * switch between the two by changing only that argument.
     */
    void editGoodsStates(int goodsId, int onsale, String otherGoodsId, int shopId, editGoodsStateCallback callback);
    interface editGoodsStateCallback {
        void onLoaded(BaseModel model);
        void onNotAvailable(String message);
    }
}
