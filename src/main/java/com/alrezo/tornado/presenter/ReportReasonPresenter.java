/*
 * Loads the list of report reasons from a remote source and passes the outcome to a view. The
 * constructor stores the view, attaches it to the base presenter, and creates the source, so
 * getReportReason can be called right away. A loaded model whose result is "success" goes to the
 * success callback. Any other loaded model passes its own error text to the failure callback, and
 * a source error passes its message there too. Once detachPresenter clears the stored view, late
 * replies are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ReportReasonView;
import com.alrezo.tornado.model.bean.reportreason.ReportReasonModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteReportReasonSource;
import com.alrezo.tornado.model.source.sourceInterface.ReportReasonSource;

public class ReportReasonPresenter extends BasePresenter<ReportReasonView> {

    private ReportReasonView reportReasonView;
    private RemoteReportReasonSource remoteReportReasonSource;

    public ReportReasonPresenter(ReportReasonView reportReasonView) {
        this.reportReasonView = reportReasonView;
        this.attachPresenter(reportReasonView);
        this.remoteReportReasonSource = new RemoteReportReasonSource();
    }


    @Override
    public void detachPresenter() {
        // Only this field is cleared. The callbacks in getReportReason check this field, so a
        // reply that arrives after detach reaches no view.
        reportReasonView = null;
    }


    public void getReportReason() {


        remoteReportReasonSource.getReportReason(new ReportReasonSource.ReportReasonSourceCallback() {
            @Override
            public void onLoaded(ReportReasonModel reportReasonModel) {
                if (reportReasonView != null) {
                    // The match is exact and case-sensitive. For example, a result of "Success" or
                    // "fail" takes the failure branch with the model's error text.
                    if (reportReasonModel.getResult().equals("success")) {
                        reportReasonView.getReportReasonSuccess(reportReasonModel);
                    } else {
                        reportReasonView.getReportReasonFail(reportReasonModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (reportReasonView != null) {
                    reportReasonView.getReportReasonFail(error);
                }
            }
        });
    }
}
