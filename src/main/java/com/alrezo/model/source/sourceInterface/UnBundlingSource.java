/*
 * Declares one call taking user ID and type strings, reporting a BaseModel or a failure message
 * via its callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface UnBundlingSource {



    void unBundling(String userID,String type,UnBundlingSourceCallback callback);



    interface UnBundlingSourceCallback {

        void onLoaded(BaseModel data);

        void onNotAvailable(String msg);
    }

}
