/*
 * Call that takes goodsId and a second int id and reports a BaseModel through the generic
 * callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GoodsCollectSource {
    void goodsCollect(int goodsId, int id,
                      MyBaseCallback<BaseModel> myBaseCallback);
}
