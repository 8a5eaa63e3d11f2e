/*
 * Declares a cancel by an int shouhouId; a BaseModel or an error string is passed to the nested
 * callback rather than returned.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface CancleShouhouSource {
    void cancleShouhou(int shouhouId, CancleShouhouSourceCallback callback);

    interface CancleShouhouSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }
}
