/*
 * Submit request that carries goods data in a string named goodsJson and is answered with a
 * BaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface IssueGoodsSource {
    void issueGoods(String goodsJson, MyBaseCallback<BaseModel> myBaseCallback);
}
