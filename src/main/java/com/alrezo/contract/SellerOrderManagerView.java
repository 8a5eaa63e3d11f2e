/*
 * Receives the seller's orders as an OrderListModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ShouHouManager.OrderListModel;

public interface SellerOrderManagerView extends BaseView {
    void getSellerDataSuccess(OrderListModel orderListModel);
    void getSellerDataFail(String errorMsg);
}
