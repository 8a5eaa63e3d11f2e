/*
 * Asks a remote source for refund-deposit data and turns its callback into success or failure
 * calls on the attached view. The constructor creates the source, so it must finish before
 * getReportReason is called, and detachPresenter silences any later reply.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ApplyRefundDepositView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteApplyRefundDepositSource;
import com.alrezo.tornado.model.source.sourceInterface.ApplyRefundDepositSource;

public class ApplyRefundDepositPresenter extends BasePresenter<ApplyRefundDepositView> {

    private RemoteApplyRefundDepositSource mRemoteApplyRefundDepositSource;
    /**
     * Kept apart from whatever the base class stores, because this is the reference each callback
     * checks and detachPresenter clears.
     */
    private ApplyRefundDepositView mApplyRefundDepositView;

    public ApplyRefundDepositPresenter(ApplyRefundDepositView view) {
        mApplyRefundDepositView = view;
        attachPresenter(view);
        mRemoteApplyRefundDepositSource = new RemoteApplyRefundDepositSource();
    }

    public void getReportReason() {
        mRemoteApplyRefundDepositSource.getAdvDepositInfo(new ApplyRefundDepositSource.OnApplyRefundDepositSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseBean) {
                if (mApplyRefundDepositView != null) {
                    // Only the exact, case-sensitive result "success" counts; any other value
                    // sends the model's own error text to onFailure.
                    if (baseBean.getResult().equals("success")) {
                        mApplyRefundDepositView.onSuccess(baseBean);
                    } else {
                        mApplyRefundDepositView.onFailure(baseBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String smg) {
                if (mApplyRefundDepositView != null) {
                    mApplyRefundDepositView.onFailure(smg);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mApplyRefundDepositView = null;
    }
}
