/*
 * Extends BaseView with a success callback taking the ungroupdetail OrderDetailModel and a failure
 * callback taking a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

public interface GroupOrderDetailView extends BaseView {
   void getUnGroupOrderDetailSuccess(OrderDetailModel ordersDetailModel);
   void getUnGroupOrderDetailFail(String message);

}
