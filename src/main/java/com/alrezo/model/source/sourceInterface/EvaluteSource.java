/*
 * Lookup keyed by a String order id that answers through its nested callback with an EvaluteModel
 * or a message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.evalute.EvaluteModel;

public interface EvaluteSource {

    void editGoodsState(String orderId, EvaluteSourceCallback callback);
    interface EvaluteSourceCallback {
        void onLoaded(EvaluteModel evaluteModel);
        void onNotAvailable(String msg);
    }
}
