/*
 * Failure callback takes a message, and success takes an OrderDetailModel, the same type other
 * order views use.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;

public interface GroupOrderDetailView extends BaseView {

    void getUnGroupOrderDetailFail(String msg);

    void getUnGroupOrderDetailSuccess(OrderDetailModel model);

}
