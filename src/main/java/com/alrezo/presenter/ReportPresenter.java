/*
 * Submits a report about another user, with content, reference ids, a voucher image and a cause
 * type, through a remote source and passes the outcome to a view. report forwards all arguments
 * plus a callback. Loaded results are split on the result string, and an unavailable source goes
 * straight to reportFail. detachPresenter nulls the view so late callbacks do nothing.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ReportView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteReportSource;
import com.alrezo.model.source.sourceInterface.ReportSource;

public class ReportPresenter extends BasePresenter<ReportView> {

    private ReportView reportView;
    private RemoteReportSource remoteReportSource;

    public ReportPresenter(ReportView reportView) {
        this.reportView = reportView;
        remoteReportSource = new RemoteReportSource();
        attachPresenter(this.reportView);
    }

    public void report(int userID, int toUserID, String content, int refTypeID, int refKeyID, int refStrID, String uploadVoucherImg, int causeType) {
        remoteReportSource.report(userID, toUserID, content, refTypeID, refKeyID, refStrID, uploadVoucherImg, causeType, new ReportSource.ReportCallback() {
            @Override
            public void reportLoaded(BaseModel baseModel) {
                if (reportView != null) {
                    if (baseModel.getResult().equals("success")) {
                        // The view receives a fixed Chinese message here, not text from the model.
                        reportView.reportSuccess("举报成功");
                    } else {
                        // Any result other than "success" counts as failure; the empty-string
                        // prefix turns a null error into the text "null".
                        reportView.reportFail("" + baseModel.getError());
                    }
                }
            }

            @Override
            public void reportNotAvailable(String error) {
                if (reportView != null) {
                    reportView.reportFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        reportView = null;
    }
}
