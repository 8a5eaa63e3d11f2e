/*
 * Declares one operation that takes a user, an order, a description and an opType int, and returns
 * its result through a callback with two methods: one for a BaseModel and one for an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface Accept_RejectOrderSource {

    void accept_RejectOrder(int userId,int orderId,String description,int opType,Accept_RejectOrderCallback callback);

    interface Accept_RejectOrderCallback{
        void onDataLoaded(BaseModel baseModel);

        void onDataNotAvailable(String error);

    }
}
