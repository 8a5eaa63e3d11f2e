/*
 * Declares saveShoppingCart, which takes a count, a shop id and a goods id and delivers a
 * BaseModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface AddShoppingCartSource {

    void saveShoppingCart(int count, int shopId, int goodsId, MyBaseCallback<BaseModel> callback);
}
