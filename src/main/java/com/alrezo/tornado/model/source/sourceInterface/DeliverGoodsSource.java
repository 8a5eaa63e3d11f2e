/*
 * Declares one shipping action for an order, carrying company name and id, sordNo and waybillSN,
 * answered via MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface DeliverGoodsSource {
    /**
     * All six identifiers are Strings in a fixed order, so two swapped arguments still compile.
     */
    void deliverGoods(String orderId, String token, String companyName, String companyId,
                      String sordNo, String waybillSN, MyBaseCallback<BaseModel> myBaseCallback);

}
