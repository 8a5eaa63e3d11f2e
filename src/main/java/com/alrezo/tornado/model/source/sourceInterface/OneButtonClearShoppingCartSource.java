/*
 * Clears a whole cart for the given user id in one call, reporting a BaseModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * description :一键清空
 */

public interface OneButtonClearShoppingCartSource {
    void oneButtonClearShoppingCart(int userId, MyBaseCallback<BaseModel> callback);
}
