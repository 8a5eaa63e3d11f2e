/*
 * Contract fetching one page of the shopping cart as a ShoppingCartBean through the generic
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface ShoppingCartSource {

    void getShoppingCart(int page, MyBaseCallback<ShoppingCartBean> callback);

}
