/*
 * Declares paired add and delete calls on a goods id with a token. Adding also takes price,
 * mktprice, stocks and spec strings and answers with an AddCustomModel, while deleting answers
 * with a plain BaseModel.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.AddCustomModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface Del_AddCustomTypeSource {
    void addCustomType(int goodsId, String token, String price, String mktprice, String stocks, String spec, MyBaseCallback<AddCustomModel> callback);

    void delCustomType(int goodsId, String token, MyBaseCallback<BaseModel> callback);
}
