/*
 * Fetches deposit info from the remote source and hands it to the view through the view's
 * getReportReason callbacks. The view is stored locally and also attached to the base presenter.
 * Every callback checks the local copy, which detachPresenter sets to null, so replies after
 * detach reach nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AdvDepositInfoView;
import com.alrezo.tornado.model.bean.AdManager.AdvDepositInfoModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAdvDepositInfoSource;
import com.alrezo.tornado.model.source.sourceInterface.AdvDepositInfoSource;

public class AdvDepositInfoPresenter extends BasePresenter<AdvDepositInfoView> {

    private AdvDepositInfoView mAdvDepositInfoView;
    private RemoteAdvDepositInfoSource mRemoteAdvDepositInfoSource;

    public AdvDepositInfoPresenter(AdvDepositInfoView advDepositInfoView) {
        this.mAdvDepositInfoView = advDepositInfoView;
        attachPresenter(advDepositInfoView);
        mRemoteAdvDepositInfoSource = new RemoteAdvDepositInfoSource();
    }

    /**
     * Calls getAdvDepositInfo with no arguments. A "success" result reaches getReportReasonSuccess
     * with the whole model; any other result, or an unavailable source, reaches
     * getReportReasonFail with the error text.
     */
    public void getReportReason() {
        mRemoteAdvDepositInfoSource.getAdvDepositInfo(new AdvDepositInfoSource.AdvDepositInfoSourceCallback() {
            @Override
            public void onLoaded(AdvDepositInfoModel advDepositInfoModel) {
                if (mAdvDepositInfoView != null ){
                    if (advDepositInfoModel.getResult().equals("success")){
                        mAdvDepositInfoView.getReportReasonSuccess(advDepositInfoModel);
                    }else {
                        mAdvDepositInfoView.getReportReasonFail(advDepositInfoModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mAdvDepositInfoView != null ){
                    mAdvDepositInfoView.getReportReasonFail(error);
                }
            }
        });
    }

    /**
     * 解除引用
     */
    @Override
    public void detachPresenter() {
        // Does not call super, so only this class's reference is dropped, and the null checks
        // above then ignore any late reply.
        mAdvDepositInfoView = null;
    }
}
