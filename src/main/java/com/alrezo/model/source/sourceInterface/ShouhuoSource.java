/*
 * Declares one call taking order and user ID strings; the callback's onLoaed receives a BaseModel
 * and onNotAvailable a failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

/**
 * 获取收获
 */
public interface ShouhuoSource {


    void shouhuo(String orderid,String userid, ShouhuoSourceCallback callback);



    interface ShouhuoSourceCallback {

        void onLoaed(BaseModel model);

        void onNotAvailable(String msg);
    }

}
