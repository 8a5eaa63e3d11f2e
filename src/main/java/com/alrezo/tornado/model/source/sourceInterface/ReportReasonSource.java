/*
 * Fetches the list of report reasons with no arguments; the nested callback gets a
 * ReportReasonModel or an error string.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.reportreason.ReportReasonModel;

/**
 * description :举报原因
 */

public interface ReportReasonSource {
    interface ReportReasonSourceCallback {
        void onLoaded(ReportReasonModel model);
        void onNotAvailable(String error);
    }
    /**
     * description :获取举报原因列表
     */
    void getReportReason(ReportReasonSourceCallback callback);
}
