/*
 * Paged goods lookup whose nested callback separates a loaded result, a failed result that still
 * carries a CommodityDetailsBean, and a plain message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;

public interface GoodsDetailSource {

    interface GetsaleTypeCallback {

        void onSaleTypeLoaded(CommodityDetailsBean commodityDetailsBean);
        void onSaleTypeLoadedFail(CommodityDetailsBean commodityDetailsBean);

        void onSaleTypeNotAvailable(String msg);
    }
    void getLatestNews(int goodsID, int page, int saleTypeId, double Lat, double Lng, GetsaleTypeCallback callback);

}
