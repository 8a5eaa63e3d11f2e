/*
 * Binds AbstractBaseView to OrderDetailModel and adds no further callbacks.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface GetShoppingOrderDetailsByOrderNoView extends AbstractBaseView<OrderDetailModel> {
}
