/*
 * Declares a delete by an int orderId, which reports a BaseModel or an error string to the nested
 * callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface DeleteADSource {
    void deleteAD(int orderId,DeleteADSourceCallback callback);

    interface DeleteADSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }
}
