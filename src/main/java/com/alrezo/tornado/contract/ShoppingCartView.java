/*
 * Fixes AbstractBaseView's result type to ShoppingCartBean and declares no methods of its own.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ShoppingCartBean;

public interface ShoppingCartView extends AbstractBaseView<ShoppingCartBean> {
}
