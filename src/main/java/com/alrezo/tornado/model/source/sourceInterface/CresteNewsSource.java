/*
 * Declares one createNews operation that takes nine values, among them adId, goodsId, a String
 * userId, channelName, title and a String status, and reports a BaseModel or an error through the
 * nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface CresteNewsSource {

    void createNews(int adId, String key, int adType, int goodsId, String userId, String channelName, String title,
                      String status, int typeId, CresteNewsSourceCallback callback);

    interface CresteNewsSourceCallback{
        void onLoaded(BaseModel baseModel);
        void onNotAvailable(String error);
    }

}
