/*
 * Declares a paged fetch by page, rows and shopId, whose CommodityBean0 result or error string is
 * handed to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.CommodityBean0;

public interface CommodityListSource {

    void getCommodityListData(int page, int rows, int shopId, CommodityListSourceCallback callback);

    interface CommodityListSourceCallback{
        void onLoaded(CommodityBean0 commodityBean);

        void onNotAvailable(String error);
    }



}
