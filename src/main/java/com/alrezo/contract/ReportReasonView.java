/*
 * Receives report reasons as a ReportReasonModel, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.reportreason.ReportReasonModel;

public interface ReportReasonView extends BaseView{
    void getReportReasonSuccess(ReportReasonModel reportReasonModel);
    void getReportReasonFail(String errorMsg);
}
