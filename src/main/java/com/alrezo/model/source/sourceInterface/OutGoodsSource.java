/*
 * Declares one call over goodsIds, passed as a single String, plus a type, reporting a BaseModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface OutGoodsSource {
    void outGoods(String goodsIds,int type, MyBaseCallback<BaseModel> callback);
}
