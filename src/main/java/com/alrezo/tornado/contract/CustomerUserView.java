/*
 * Three order-list queries all deliver an OrderListModel on success, each with its own failure
 * callback, so the method name identifies which query answered.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;

public interface CustomerUserView extends BaseView {

    void getTuikuanDataSuccess(OrderListModel list);

    void getTuikuanDataFail(String msg);

    void getTuihuoTuiKuanDataSuccess(OrderListModel list);

    void getTuihuoTuiKuanDataFail(String msg);

    void gethuanhuoDataSuccess(OrderListModel list);

    void gethuanhuoDataFail(String msg);

}
