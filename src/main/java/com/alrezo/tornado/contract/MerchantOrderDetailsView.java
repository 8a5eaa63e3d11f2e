package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;

/**
 * Declares the callbacks that receive an OrderDetailModel on success or an error string on
 * failure.
 */
public interface MerchantOrderDetailsView extends BaseView{
    void getMerchantOrderDetailsSuccess(OrderDetailModel merchantOrderDetailsModel);
    void getMerchantOrderDetailsFail(String error);
}
