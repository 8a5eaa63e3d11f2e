/*
 * View callbacks that deliver either a loaded ShouhouDetailBuyerModel or a failure message string
 * to the implementing screen.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;

public interface ShouhouDetail_buyerView extends BaseView {

    void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel model);

    void getShouhouDetail_buyerFail(String message);

}
