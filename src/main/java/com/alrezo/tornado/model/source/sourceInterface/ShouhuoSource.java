/*
 * Contract submitting a single action for an order code and reporting a BaseModel, with the
 * success method named onLoaed.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ShouhuoSource {

    interface ShouhuoSourceCallback {

        void onLoaed(BaseModel baseModel);

        void onNotAvailable(String msg);

    }

    void shouhuo(String orderCode,ShouhuoSourceCallback callback);

}
