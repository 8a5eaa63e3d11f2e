/*
 * Declares an argument-free fetch whose only parameter is the callback, which receives a
 * ReportReasonModel or a failure message.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.reportreason.ReportReasonModel;

public interface ReportReasonSource {
    void getReportReason(ReportReasonSourceCallback reportReasonSourceCallback);
    interface ReportReasonSourceCallback {
        void onLoaded(ReportReasonModel reportReasonModel);

        void onNotAvailable(String msg);
    }
}
