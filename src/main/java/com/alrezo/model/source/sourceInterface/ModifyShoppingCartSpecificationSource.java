/*
 * Declares one cart update taking loginId, num and id, reporting a BaseModel through
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface ModifyShoppingCartSpecificationSource {
    void modifyShoppingCartSpecification(int loginId, int num, int id, MyBaseCallback<BaseModel> callback);
}
