/*
 * Failure callback takes a message, and success takes an OrderDetailModel, shared with the other
 * order-detail views.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface MerchantOrderDetailsView extends BaseView {
    void getMerchantOrderDetailsFail(String msg);

    void getMerchantOrderDetailsSuccess(OrderDetailModel model);
}
