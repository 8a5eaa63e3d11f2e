/*
 * Declares getCommodityListData, which takes type, shop_id and page ints and answers with a
 * CommodityBean0 or an error string. Its shape matches CommodityManagerSource's method.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CommodityBean0;

public interface CommodityListSource {

    void getCommodityListData(int type, int shop_id, int page, CommodityListSourceCallback callback);

    public interface CommodityListSourceCallback{

        public void onLoaded(CommodityBean0 bean);

        public void onNotAvailable(String error);
    }
}
