/*
 * Fetches a list of refusal reasons with no arguments, delivering a SomeReasonModel or an error
 * string to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.ShouHouManager.SomeReasonModel;

public interface RefuseReasonListSource {
    interface RefuseReasonListSourceCallback {
        void onLoaded(SomeReasonModel model);
        void onNotAvailable(String error);
    }
    void getRefuseReasonList(RefuseReasonListSourceCallback callback);
}
