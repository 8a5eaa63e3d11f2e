/*
 * Fetches window info for one merchant and reports it to the view as a DingchuangDetailModel or an
 * error message. The presenter holds the view in its own field, attached in the constructor and
 * cleared by detachPresenter. Both callback paths test that field first, so a response after
 * detach is dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetSeeWindowsInfoView;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.source.remoteSource.RemoteGetSeeWindowsInfoSource;
import com.alrezo.model.source.sourceInterface.GetSeeWindowsInfoSource;

public class GetSeeWindowsInfoPresenter extends BasePresenter<GetSeeWindowsInfoView> {
    private GetSeeWindowsInfoView mGetSeeWindowsInfoView;
    private RemoteGetSeeWindowsInfoSource mRemoteGetSeeWindowsInfoSource;

    public GetSeeWindowsInfoPresenter(GetSeeWindowsInfoView getSeeWindowsInfoView) {
        this.mGetSeeWindowsInfoView = getSeeWindowsInfoView;
        attachPresenter(this.mGetSeeWindowsInfoView);

        mRemoteGetSeeWindowsInfoSource = new RemoteGetSeeWindowsInfoSource();
    }

    /**
     * Any result other than "success" counts as failure. The view's fail method then receives
     * either the model's error or the errorMsg from onNotAvailable.
     */
    public void getGetSeeWindowsInfo(int merchantID) {
        mRemoteGetSeeWindowsInfoSource.getGetSeeWindowsInfo(merchantID, new GetSeeWindowsInfoSource.GetSeeWindowsInfoCallback() {
            @Override
            public void onLoaded(DingchuangDetailModel dingchuangDetailModel) {
                if (mGetSeeWindowsInfoView != null) {
                    if (dingchuangDetailModel.getResult().equals("success")) {
                        mGetSeeWindowsInfoView.onGetSeeWindowsInfoSuccess(dingchuangDetailModel);
                    } else {
                        mGetSeeWindowsInfoView.onGetSeeWindowsInfoFail(dingchuangDetailModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMsg) {
                if (mGetSeeWindowsInfoView != null) {
                    mGetSeeWindowsInfoView.onGetSeeWindowsInfoFail(errorMsg);
                }
            }
        });
    }

    /**
     * Only the local view reference is nulled. Nothing here cancels a pending request; its
     * callback just finds the field null.
     */
    @Override
    public void detachPresenter() {
        mGetSeeWindowsInfoView = null;
    }
}
