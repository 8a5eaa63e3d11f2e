/*
 * Adds no members of its own; it reuses AbstractBaseView with ShoppingCartBean as the type
 * argument.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ShoppingCartBean;

public interface ShoppingCartView extends AbstractBaseView<ShoppingCartBean> {
}
