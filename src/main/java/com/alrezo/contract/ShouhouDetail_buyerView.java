/*
 * Receives buyer ShouhouDetail data as a ShouhouDetailBuyerModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;

public interface ShouhouDetail_buyerView extends BaseView{
    void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel model);
    void getShouhouDetail_buyerFail(String errorMsg);
}
