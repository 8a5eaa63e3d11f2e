/*
 * Lookup keyed by a String orderNo that delivers an OrderDetailModel through the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.source.MyBaseCallback;

public interface GetShoppingOrderDetailsByOrderNoSource {
    void getShoppingOrderDetailsByOrderNo(String orderNo, MyBaseCallback<OrderDetailModel> myBaseCallback);
}
