/*
 * Extends BaseView with a success callback taking a CommodityDetailsModel; GoodsDetailView uses
 * the same method names with CommodityDetailsBean instead.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CommodityDetails.CommodityDetailsModel;

public interface GoodsDetail2View extends BaseView {
    void getGoodsDetailSuccess(CommodityDetailsModel commodityDetailsModel);

    void getGoodsDetailFail(String message);
}
