/*
 * Declares applyShouhou, which takes the order id, goods list and reason as strings, refund_type
 * and standard as ints, a description, three proof strings and a tel. Its callback then receives a
 * BaseModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ApplyShouhouSource {

    void applyShouhou(String orderId, String goodlist, String reason, int refund_type, int standard, String shouhou_description, String proof1, String proof2, String proof3, String tel, ApplyShouhouSourceCallback callback);

    public interface ApplyShouhouSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
