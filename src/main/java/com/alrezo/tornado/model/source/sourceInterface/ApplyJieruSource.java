/*
 * Declares one operation that takes a type, a user id, a relname, a phone and an opType int; its
 * BaseModel or error string goes to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ApplyJieruSource {

    void applyJieru(int type,int userid,String relname,String phone,int opType,ApplyJieruSourceCallback callback);

    interface ApplyJieruSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }

}
