/*
 * Files a report against a user through RemoteReportSource and tells the view reportSuccess or
 * reportFail. The report carries reference type and ids, voucher images and a cause type.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ReportView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteReportSource;
import com.alrezo.tornado.model.source.sourceInterface.ReportSource;

//举报
public class ReportPresenter extends BasePresenter<ReportView> {

    private RemoteReportSource remoteReportSource;
    private ReportView reportView;

    public ReportPresenter(ReportView reportView) {
        this.reportView = reportView;
        remoteReportSource = new RemoteReportSource();
        // Unlike the sibling presenters, the source is built before the view is attached; no
        // request can start until the constructor returns in either order.
        attachPresenter(this.reportView);
    }

    /**
     * Every value is forwarded to the source unchanged, including the voucher image string and
     * cause type.
     */
    public void report(int toUserID, String content, int refTypeID, int refKeyID, String refStrID,String uploadVoucherImg,int causeType) {
        remoteReportSource.report(toUserID,content,refTypeID,refKeyID,refStrID, uploadVoucherImg, causeType,new ReportSource.ReportCallback() {
            @Override
            public void reportLoaded(BaseModel baseModel) {
                if (null != reportView) {
                    if (baseModel.getResult().equals("success")) {
                        // Success sends a fixed message to the view instead of any server text.
                        reportView.reportSuccess("举报成功");
                    } else {
                        // A server-side rejection goes to reportFail, carrying the error text;
                        // concatenating with "" turns a null error into "null".
                        reportView.reportFail("" + baseModel.getError());
                    }
                }
            }

            @Override
            public void reportNotAvailable(String error) {
                if (null != reportView) {
                    // Source-level failures reach reportFail as well.
                    reportView.reportFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Clears the view so late report callbacks do nothing.
        reportView = null;
    }
}
