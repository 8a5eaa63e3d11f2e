/*
 * Declares addOrder, which takes a goods id, a count and an address id and answers through
 * MyBaseCallback with a BaseModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface AddOrderSource {

    void addOrder(int goods_id, int count, int addressId, MyBaseCallback<BaseModel> callback);
}
