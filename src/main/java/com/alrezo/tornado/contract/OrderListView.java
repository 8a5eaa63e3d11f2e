/*
 * Declares callbacks that receive an OrderListModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;

public interface OrderListView extends BaseView{
    void getOrderListSuccess(OrderListModel orderListModel);
    void getOrderListFail(String error);
}
