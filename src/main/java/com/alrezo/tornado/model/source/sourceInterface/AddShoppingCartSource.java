/*
 * Declares saving a cart entry from a user, a shop and a goods count; specId is a boxed Integer,
 * so at the type level it can be null, unlike the other ids.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AddShoppingCartSource {

    void saveShoppingCart(int userId, int shopId, int goodsCount, Integer specId, MyBaseCallback<BaseModel> callback);

}
