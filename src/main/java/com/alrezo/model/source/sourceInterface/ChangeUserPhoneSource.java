/*
 * Declares a call named getUserData that takes phone, id and captcha strings and answers through
 * its nested callback with a BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ChangeUserPhoneSource {

    void getUserData(String phone, String id, String captcha, ChangeUserPhoneSourceCallback callback);

    public interface ChangeUserPhoneSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
