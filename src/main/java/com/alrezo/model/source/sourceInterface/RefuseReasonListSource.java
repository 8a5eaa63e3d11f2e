/*
 * Declares a fetch with no arguments besides its callback, which receives a SomeReasonModel or a
 * failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.ShouHouManager.SomeReasonModel;

public interface RefuseReasonListSource {
    void getRefuseReasonList(RefuseReasonListSourceCallback refuseReasonListSourceCallback);
    interface RefuseReasonListSourceCallback {
        void onLoaded(SomeReasonModel someReasonModel);

        void onNotAvailable(String msg);
    }
}
