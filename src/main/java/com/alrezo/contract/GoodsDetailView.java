/*
 * Failure callback takes a message; the success callback takes a CommodityDetailsBean, not
 * GoodsDetail2View's CommodityDetailsModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;

public interface GoodsDetailView extends BaseView {

    void getGoodsDetailFail(String msg);

    void getGoodsDetailSuccess(CommodityDetailsBean model);
}
