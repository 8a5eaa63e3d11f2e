/*
 * Lookup keyed by a String num, answered with ExpressDeliveryInfoByNumModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface GetExpressDeliveryInfoByNumSource {

    void getExpressDeliveryInfoByNum(String num, MyBaseCallback<ExpressDeliveryInfoByNumModel> myBaseCallback);
}
