/*
 * Declares a paged fetch bounded by start and end time strings, whose tuikuanModel result or
 * failure message comes back through the nested callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.tuikuan.tuikuanModel;

public interface JinTuikuanSource {
    void getJinTuikuan(String startTime, String endTime, int page, int size, int type, JinTuikuanSourceCallback callback);

    interface JinTuikuanSourceCallback {
        void onLoaded(tuikuanModel jintuikuanmodel);

        void onNotAvailable(String msg);
    }
}
