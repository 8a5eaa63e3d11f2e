/*
 * Extends BaseView with a success callback taking a CommodityDetailsBean, differing from
 * GoodsDetail2View only in that type.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;

public interface GoodsDetailView extends BaseView {
    void getGoodsDetailSuccess(CommodityDetailsBean commodityDetailsBean);

    void getGoodsDetailFail(String message);

}
