/*
 * Contract uploading insurance authorization keyed only by a validation key; its callback reuses
 * the getUserLoaded and getUserNotAvailable names from UserSource.GetUserCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface UploadAuthSource {

    interface UploadAuthSourceCallback {

        void getUserLoaded(BaseModel modifyLocalUserAuthOutput);

        void getUserNotAvailable(String msg);

    }

    void uploadInsuranceAuth( String validationKey,UploadAuthSourceCallback callback);

}
