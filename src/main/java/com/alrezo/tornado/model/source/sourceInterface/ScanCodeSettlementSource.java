/*
 * Settles an order by its order number after a code scan, answering with a BaseModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

/**
 * 用户扫码结算
 */

public interface ScanCodeSettlementSource {
    void scanCodeSettlement(String orderNo,
                          MyBaseCallback<BaseModel> callback);
}
