/*
 * Declares one operation that takes an int state, a groupUserCode and a reason, and delivers a
 * BaseModel or an error string to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface CancleOrderSource {

    void cancleOrder(int state, String groupUserCode, String reason, CancleOrderSourceCallback callback);

    interface CancleOrderSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
