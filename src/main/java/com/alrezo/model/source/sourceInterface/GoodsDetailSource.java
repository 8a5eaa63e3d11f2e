/*
 * Paged fetch by id and tag whose argument list puts longitude before latitude, so callers must
 * keep that order.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;

public interface GoodsDetailSource {
    void getLatestNews(int id, int tag, int page,double longitude, double Latitude, GetsaleTypeCallback  commondityDetailsCallback);

    //销售类型为自提的接口
    interface GetsaleTypeCallback {
        void onSaleTypeLoaded(CommodityDetailsBean homeShopModel);
        /**
         * This failure branch still receives a CommodityDetailsBean, while onSaleTypeNotAvailable
         * gets only a message string.
         */
        void onSaleTypeLoadedFail(CommodityDetailsBean homeShopModel);
        void onSaleTypeNotAvailable(String msg);
    }
}
