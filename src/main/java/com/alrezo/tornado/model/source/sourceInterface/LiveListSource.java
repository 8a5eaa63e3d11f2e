/*
 * Paged live-list request that takes a user ID and an integer type and reports a LiveListBean or a
 * message.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.LiveListBean;

public interface LiveListSource {



    interface LiveListSourceCallback {

        void onLoaded(LiveListBean liveListBean);

        void onNotAvailable(String msg);
    }

    void getLiveList(int page, int amount, int userId, int type, LiveListSourceCallback callback);
}
