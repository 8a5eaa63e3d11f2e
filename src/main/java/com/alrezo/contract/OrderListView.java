/*
 * Callback pair: getOrderListFail takes a message, and getOrderListSuccess takes an
 * OrderListModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ShouHouManager.OrderListModel;

public interface OrderListView extends BaseView {
    void getOrderListFail(String msg);

    void getOrderListSuccess(OrderListModel model);
}
