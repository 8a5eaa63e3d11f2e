/*
 * Declares one call keyed only by refund_id. CancleShouhouSourceCallback receives a BaseModel
 * through onLoaded or an error string through onNotAvailable.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface CancleShouhouSource {

    void cancleShouhou(int refund_id, CancleShouhouSourceCallback callback);

    public interface CancleShouhouSourceCallback {

        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);
    }
}
