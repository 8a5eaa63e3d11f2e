/*
 * Declares a cart fetch by int user ID, answered through the shared generic callback typed to
 * ShoppingCartBean.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.model.source.MyBaseCallback;

/**
 * 购物车的数据
 */
public interface ShoppingCartSource {
    void getShoppingCart(int userId, MyBaseCallback<ShoppingCartBean> callBack);


}
