/*
 * Declares callbacks that receive an OrderDetailModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

public interface OrderDetailView extends BaseView{
    void getOrderDetailSuccess(OrderDetailModel orderDetailModel);
    void getOrderDetailFail(String error);
}
