/*
 * Declares an upload taking the auth data as one string; the callback's getUserLoaded receives a
 * BaseModel and getUserNotAvailable a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

/**
 * 上传认证信息
 */
public interface UploadAuthSource {



    void uploadInsuranceAuth(String authData,UploadAuthSourceCallback callback);



    interface UploadAuthSourceCallback {

        void getUserLoaded(BaseModel baseModel);

        void getUserNotAvailable(String msg);
    }

}
