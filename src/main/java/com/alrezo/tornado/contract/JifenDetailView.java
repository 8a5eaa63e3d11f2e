/*
 * Declares separate buyer and seller result paths, each with its own success and failure callback.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailSellerModel;

public interface JifenDetailView extends BaseView{
    /**
     * Buyer and seller successes carry different model types, so an implementer handles each shape
     * separately; failures in both cases arrive as plain strings.
     */
    void getBuyerJifenSuccess(JifenDetailBuyerModel jifenDetailBuyerModel);
    void getSellerJifenSuccess(JifenDetailSellerModel jifenDetailSellerModel);
    void getBuyerJifenFail(String error);
    void getSellerJifenFail(String error);
}
