/*
 * Changes the spec of one cart entry, identified by cart, goods and spec ids, and answers with a
 * BaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 修改购物车商品规格
 */

public interface ModifyShoppingCartSpecificationSource {
    void modifyShoppingCartSpecification(int cartId, int goodsId, int specId, MyBaseCallback<BaseModel> callback);
}
