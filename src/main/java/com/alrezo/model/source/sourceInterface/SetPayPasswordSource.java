/*
 * Declares one call that sends a password and its repeat; the callback's getLoaded receives a
 * BaseModel and getNotAvailable a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface SetPayPasswordSource {



    void setPayPassword(String password,String repassword,SetPayPasswordSorceCallback callback);



    interface SetPayPasswordSorceCallback {

        void getLoaded(BaseModel data);

        void getNotAvailable(String msg);
    }

}
