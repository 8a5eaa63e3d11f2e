/*
 * Declares one operation that takes a user id, a string order id and two description strings, and
 * reports a BaseModel or an error string to its nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AddShouhouInfosSource {

    void getAdInfos(int userId,String orderId,String describe,String desc2,AddShouhouInfosSourceCallback callback);

    interface AddShouhouInfosSourceCallback{
        void onLoaded(BaseModel baseModel);
        void onNotAvailable(String error);
    }

}
