/*
 * Declares a paged fetch with the same page, rows and shopId shape and the same CommodityBean0
 * result as CommodityListSource, but through its own callback type.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CommodityBean0;

public interface CommodityManagerSource {

    void getCommodityManagerData(int page,int rows,int shopId, CommodityManagerDataCallback callback);

    interface CommodityManagerDataCallback{
        void onLoaded(CommodityBean0 commodityBean);

        void onNotAvailable(String error);
    }


}
