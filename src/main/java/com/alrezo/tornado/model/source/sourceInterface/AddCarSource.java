/*
 * Declares one operation that takes a goods id, a string key and a goods count, and reports its
 * BaseModel or error through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AddCarSource {

    void getAdInfos(int goodsId,String key,int goodsCount,AddCarSourceCallback callback);

    interface AddCarSourceCallback{
        void onLoaded(BaseModel baseModel);
        void onNotAvailable(String error);
    }

}
