/*
 * Callback pair: getOrderDetailFail takes a message, and getOrderDetailSuccess takes an
 * OrderDetailModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface OrderDetailView extends BaseView {
    void getOrderDetailFail(String msg);

    void getOrderDetailSuccess(OrderDetailModel model);
}
