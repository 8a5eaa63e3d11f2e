/*
 * Declares a fetch with no parameters that gives only a BaseModel, or an error string, through the
 * nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthInfoSource {

    void getAuthInfos(AuthInfoSourceCallback callback);

    interface AuthInfoSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
