/*
 * Declares two separate fail/success pairs, one delivering a JifenDetailSellerModel and one a
 * JifenDetailBuyerModel, and each failure passes only a message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.model.bean.jifendetail_seller.JifenDetailSellerModel;

public interface JifenDetailView extends BaseView {
    void getSellerJifenFail(String msg);

    void getSellerJifenSuccess(JifenDetailSellerModel model);

    void getBuyerJifenFail(String msg);

    void getBuyerJifenSuccess(JifenDetailBuyerModel model);

}
