/*
 * Declares callbacks that deliver an OrderListModel on success or an error string on failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;

public interface SellerOrderManagerView extends BaseView{
    void getSellerDataSuccess(OrderListModel orderListModel);
    void getSellerDataFail(String error);
}
