/*
 * Declares one report call with eight inputs. Its callback methods, reportLoaded and
 * reportNotAvailable, lack the on prefix that the other callbacks use.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ReportSource {
    void report(int loginId, int reportedISd, String content, int reportType, int reportHomePageSource, int reportReasonId, String images, int from,ReportCallback reportCallback);
    interface ReportCallback {
        void reportLoaded(BaseModel baseModel);

        void reportNotAvailable(String msg);
    }
}
