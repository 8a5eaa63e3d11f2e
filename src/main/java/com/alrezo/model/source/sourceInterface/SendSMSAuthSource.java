/*
 * Declares a single call that takes task, SMS-type, user and phone strings and reports a BaseModel
 * or failure text via its callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface SendSMSAuthSource {



    void sendSMSAuth(String taskID,String smsType, String userID,String phoneNmuner,SendSMSAuthCallback callback);



    interface SendSMSAuthCallback {

        void onLoaded(BaseModel data);

        void onNotAvailable(String msg);
    }

}
