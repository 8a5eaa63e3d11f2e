/*
 * Token-authenticated update that sends onSaleTime as a String and reports a BaseModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface EditShopOnlineTimeSource {

    void editShopOnlineTime(String token,String onSaleTime,MyBaseCallback<BaseModel> myBaseCallback);
}
