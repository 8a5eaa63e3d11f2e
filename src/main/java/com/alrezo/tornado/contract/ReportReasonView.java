/*
 * Declares the callbacks that deliver a ReportReasonModel on success or an error string on
 * failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.reportreason.ReportReasonModel;

public interface ReportReasonView extends BaseView{

    void getReportReasonSuccess(ReportReasonModel reportReasonModel);
    void getReportReasonFail(String e);

}
