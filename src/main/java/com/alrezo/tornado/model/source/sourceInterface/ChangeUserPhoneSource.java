/*
 * Declares one operation, named getUserData, that takes a user id, a code and a phone, and answers
 * with a BaseModel or an error through the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ChangeUserPhoneSource {

    void getUserData(String userId, String code, String phone,ChangeUserPhoneSourceCallback callback);

    interface ChangeUserPhoneSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }
}
