/*
 * Specializes AbstractBaseView with the ungroupdetail OrderDetailModel that GroupOrderDetailView
 * also receives.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

public interface GetOrderDetailsByOrderNoView extends AbstractBaseView<OrderDetailModel> {
}
