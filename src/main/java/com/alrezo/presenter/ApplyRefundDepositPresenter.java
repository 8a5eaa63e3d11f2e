/*
 * Fetches deposit information through the remote deposit source and passes the outcome to an
 * ApplyRefundDepositView. getReportReason takes no arguments and calls getAdvDepositInfo with an
 * anonymous callback, which routes the model to onSuccess or onFailure. The view is stored in
 * mApplyRefundDepositView. detachPresenter nulls it, and each callback branch checks it first, so
 * replies that arrive after detaching are discarded.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ApplyRefundDepositView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteApplyRefundDepositSource;
import com.alrezo.model.source.sourceInterface.ApplyRefundDepositSource;

public class ApplyRefundDepositPresenter extends BasePresenter<ApplyRefundDepositView> {

    private ApplyRefundDepositView mApplyRefundDepositView;
    private RemoteApplyRefundDepositSource mRemoteApplyRefundDepositSource;

    public ApplyRefundDepositPresenter(ApplyRefundDepositView applyRefundDepositView) {
        mApplyRefundDepositView = applyRefundDepositView;
        attachPresenter(mApplyRefundDepositView);
        mRemoteApplyRefundDepositSource = new RemoteApplyRefundDepositSource();
    }

    /**
     * Issues the getAdvDepositInfo request; the view receives whatever BaseModel that request
     * yields.
     */
    public void getReportReason() {
        mRemoteApplyRefundDepositSource.getAdvDepositInfo(new ApplyRefundDepositSource.OnApplyRefundDepositSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseBean) {
                if (mApplyRefundDepositView != null) {
                    // A "success" result hands over the whole model, while every other result
                    // sends only the error string.
                    if (baseBean.getResult().equals("success")) {
                        mApplyRefundDepositView.onSuccess(baseBean);
                    } else {
                        mApplyRefundDepositView.onFailure(baseBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mApplyRefundDepositView != null) {
                    // When the source reports it is unavailable, the view gets the same onFailure
                    // as for a server-side failure.
                    mApplyRefundDepositView.onFailure(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.mApplyRefundDepositView = null;
    }
}
