/*
 * Collect action on a goods ID with an integer type, answered with a BaseModel via MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GoodsCollectSource {
    void goodsCollect(int goodsID, int type, MyBaseCallback<BaseModel> callback);
}
