/*
 * Declares getCommodityManagerData with the same type, shop_id and page ints and the same
 * CommodityBean0 result as CommodityListSource, but through its own callback type.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CommodityBean0;

public interface CommodityManagerSource {
    void getCommodityManagerData(int type,int shop_id,int page,CommodityManagerDataCallback callback);

    public interface CommodityManagerDataCallback{

        public void onLoaded(CommodityBean0 bean);

        public void onNotAvailable(String error);
    }
}
