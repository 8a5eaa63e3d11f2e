/*
 * Declares one paged fetch filtered by milieuId and queueId; the LiveListBean or a failure message
 * returns through the callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.LiveListBean;

public interface LiveListSource {
    void getLiveList(int milieuId, int queueId, int page, int size, LiveListSourceCallback liveListSourceCallback);

    interface LiveListSourceCallback {
        void onLoaded(LiveListBean liveListBean);

        void onNotAvailable(String msg);
    }
}
