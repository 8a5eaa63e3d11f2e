/*
 * Declares deliverGoods, which takes an id, delivery item and number, send time and message, all
 * as strings, and answers with a BaseModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface DeliverGoodsSource {
    void deliverGoods(String id, String delivery_item, String delivery_no, String send_time, String send_msg, MyBaseCallback<BaseModel> callback);
}
