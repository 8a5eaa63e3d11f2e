/*
 * Declares one operation that takes a user id, a shop id and a goods count, and answers with a
 * BaseModel through MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface AddOrderSource {
    void addOrder(int userId, int shopId, int goodsCount, MyBaseCallback<BaseModel> callback);

}
