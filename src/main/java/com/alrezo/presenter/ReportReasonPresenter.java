/*
 * Fetches the list of report reasons from a remote source and hands the whole ReportReasonModel to
 * the view on success. getReportReason takes no arguments. The callback checks that the view is
 * still attached, then chooses success or failure by comparing the result with "success". Failures
 * from onNotAvailable go to the same getReportReasonFail method as error results, so the view
 * cannot tell the two apart.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ReportReasonView;
import com.alrezo.model.bean.reportreason.ReportReasonModel;
import com.alrezo.model.source.remoteSource.RemoteReportReasonSource;
import com.alrezo.model.source.sourceInterface.ReportReasonSource;

public class ReportReasonPresenter extends BasePresenter<ReportReasonView> {

    private ReportReasonView reportReasonView;
    private RemoteReportReasonSource remoteReportReasonSource;

    public ReportReasonPresenter(ReportReasonView reportReasonView) {
        this.reportReasonView = reportReasonView;
        attachPresenter(this.reportReasonView);
        remoteReportReasonSource = new RemoteReportReasonSource();
    }

    public void getReportReason() {
        remoteReportReasonSource.getReportReason(new ReportReasonSource.ReportReasonSourceCallback() {
            @Override
            public void onLoaded(ReportReasonModel reportReasonModel) {
                if (reportReasonView != null) {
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

    @Override
    public void detachPresenter() {
        // After this, results of a request still in flight are dropped by the null checks in both
        // callback methods.
        reportReasonView = null;
    }
}
