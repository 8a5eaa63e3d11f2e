/*
 * Declares one post carrying title, cat, typeId, typeName and content, plus a lat and lng pair as
 * doubles; the outcome arrives as a BaseModel or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ReleaseTheDynamicSource {
    void releaseTheDynamic(int loginId, String title, int cat, int typeId, String typeName, String content,
                           double lat, double lng,ReleaseTheDynamicCallback callback);
    interface ReleaseTheDynamicCallback {
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String msg);
    }
}
