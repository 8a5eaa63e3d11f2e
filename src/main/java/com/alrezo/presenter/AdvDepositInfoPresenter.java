/*
 * Fetches an AdvDepositInfoModel through the remote source's getAdvDepositInfo and passes it to
 * the view's getReportReasonSuccess, or passes an error to getReportReasonFail. The constructor
 * stores the view, calls attachPresenter and builds the source. detachPresenter nulls the view, so
 * a reply arriving after that is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AdvDepositInfoView;
import com.alrezo.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.model.source.remoteSource.RemoteAdvDepositInfoSource;
import com.alrezo.model.source.sourceInterface.AdvDepositInfoSource;

public class AdvDepositInfoPresenter extends BasePresenter<AdvDepositInfoView> {

    private AdvDepositInfoView mAdvDepositInfoView;
    private RemoteAdvDepositInfoSource mRemoteAdvDepositInfoSource;

    public AdvDepositInfoPresenter(AdvDepositInfoView advDepositInfoView) {
        this.mAdvDepositInfoView = advDepositInfoView;
        attachPresenter(this.mAdvDepositInfoView);
        mRemoteAdvDepositInfoSource = new RemoteAdvDepositInfoSource();
    }

    /**
     * Takes no arguments. Any result other than success counts as a failure and its error text
     * goes to the view, as does the message of an unavailable reply.
     */
    public void getReportReason() {
        mRemoteAdvDepositInfoSource.getAdvDepositInfo(new AdvDepositInfoSource.AdvDepositInfoSourceCallback() {
            @Override
            public void onLoaded(AdvDepositInfoModel bean) {
                if (mAdvDepositInfoView != null) {
                    if (bean.getResult().equals("success")) {
                        mAdvDepositInfoView.getReportReasonSuccess(bean);
                    } else {
                        mAdvDepositInfoView.getReportReasonFail(bean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String string) {
                if (mAdvDepositInfoView != null) {
                    mAdvDepositInfoView.getReportReasonFail(string);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.mAdvDepositInfoView = null;
    }
}
