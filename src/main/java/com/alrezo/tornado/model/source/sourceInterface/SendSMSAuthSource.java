/*
 * Declares one request, sendSMSAuth, taking a cell phone, verification text, validation key and
 * flag, answered through SendSMSAuthCallback with a BaseModel or a message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface SendSMSAuthSource {

    interface SendSMSAuthCallback {

        void onLoaded(BaseModel sendSMSAuthOutput);

        void onNotAvailable(String msg);

    }

    void sendSMSAuth(String cellPhone,String verification,String validationKey,String sendSMSFlag,SendSMSAuthCallback callback);

}
