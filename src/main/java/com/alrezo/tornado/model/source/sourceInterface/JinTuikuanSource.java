/*
 * Paged tuikuanModel request for an agent ID over a start and end time string range, with the
 * result handed to a nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.tuikuan.tuikuanModel;

public interface JinTuikuanSource {

    interface JinTuikuanSourceCallback {

        void onLoaded(tuikuanModel tezhengListModel);

        void onNotAvailable(String msg);
    }

    void getJinTuikuan(String startTime, String endTime, int agentID, int page, int amount,JinTuikuanSourceCallback callback);
}
