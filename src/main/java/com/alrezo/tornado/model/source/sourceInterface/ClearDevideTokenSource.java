/*
 * Declares one operation on a deviceToken string and an int deviceType, with a BaseModel or an
 * error string delivered to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ClearDevideTokenSource {

    void clearDevideToken(String deviceToken, int deviceType, ClearDevideTokenSourceCallback callback);

    interface ClearDevideTokenSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
