/*
 * Contract for setting a pay password against a validation code; its callback names the two
 * outcomes getLoaded and getNotAvailable instead of onLoaded and onNotAvailable.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface SetPayPasswordSource {

    interface SetPayPasswordSorceCallback {

        void getLoaded(BaseModel setPayPasswordOutput);

        void getNotAvailable(String msg);

    }

    void setPayPassword(String validationCode,String payPassword,SetPayPasswordSorceCallback callback);

}
