/*
 * Declares one order post with userId and goodsIds as Strings, reporting a BaseModel via
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface PostOrderSource {
    void postOrder(String userId,String goodsIds,String remark,  MyBaseCallback<BaseModel> callback);
}
