/*
 * Declares one goods call whose result arrives through a generic MyBaseCallback typed to
 * BaseModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface IssueGoodsSource {
    void issueGoods(String goodsId, MyBaseCallback<BaseModel> callback);
}
