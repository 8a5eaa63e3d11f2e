/*
 * Declares an operation with no parameters, whose BaseModel result or error string is delivered to
 * the nested callback instead of being returned.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthDingchuangSource {

    void authDingchuang(AuthDingchuangSourceCallback callback);

    interface AuthDingchuangSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
