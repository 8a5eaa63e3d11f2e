/*
 * Declares a delete by a single adIds string, with a BaseModel or an error string passed to the
 * nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface DelOrderSource {

    void delOrder(String adIds,DelOrderSourceCallback callback);

    interface DelOrderSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }


}
