/*
 * Declares one operation on an ad id and an int type, which reports a BaseModel or an error string
 * to its nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AdFavourSource {

    void adFavour(int adId, int type, AdFavourSourceCall callback);

    interface AdFavourSourceCall{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
