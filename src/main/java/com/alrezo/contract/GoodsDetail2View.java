/*
 * Uses the same callback names as GoodsDetailView, but the success callback here takes a
 * CommodityDetailsModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;

public interface GoodsDetail2View extends BaseView {

    void getGoodsDetailFail(String msg);

    void getGoodsDetailSuccess(CommodityDetailsModel model);
}
