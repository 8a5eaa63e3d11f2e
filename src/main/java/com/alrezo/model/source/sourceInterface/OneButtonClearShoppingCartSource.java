/*
 * Declares one call keyed only by loginId, reporting a BaseModel through MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface OneButtonClearShoppingCartSource {
    void oneButtonClearShoppingCart(int loginId, MyBaseCallback<BaseModel> callback);
}
