/*
 * Submits a report with a type, a reasons string, object and user ids, content, an images string
 * and a privacy flag; its callback uses report-prefixed method names.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

/**
 * description :提交举报
 */

public interface ReportSource {
    interface ReportCallback {
        void reportLoaded(BaseModel model);
        void reportNotAvailable(String error);
    }
    void report(int reportType,
                String reports,
                int objectId, int userId,
                String content, String imgs, int isPrivate,
                ReportCallback callback);

}
