/*
 * Declares deleteCommodity, which takes an int user id and a String commodity_id and answers
 * through DeleteCommodityCallback with a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface DeleteCommoditySource {
    void deleteCommodity(int user_id, String commodity_id, DeleteCommodityCallback callback);

    public interface DeleteCommodityCallback{

        public void onLoaded(BaseModel base2);

        public void onNotAvailable(String error);
    }
}
