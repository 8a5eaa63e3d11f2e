/*
 * Fetches one page of DtGroupModel data for a merchant through a remote source and reports it to
 * the view. The presenter stores no paging state, so each getDtGroup call stands alone and the
 * caller chooses the page. The view field is nulled by detachPresenter and checked before every
 * callback, so a later reply does nothing.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DtGroupView;
import com.alrezo.model.bean.dtgroup.DtGroupModel;
import com.alrezo.model.source.remoteSource.RemoteDtGroupSource;
import com.alrezo.model.source.sourceInterface.DtGroupSource;

public class DtGroupViewPresenter extends BasePresenter<DtGroupView> {

    private DtGroupView dtGroupView;
    private RemoteDtGroupSource remoteDtGroupSource;

    public DtGroupViewPresenter(DtGroupView dtGroupView) {
        this.dtGroupView = dtGroupView;
        attachPresenter(this.dtGroupView);

        remoteDtGroupSource = new RemoteDtGroupSource();
    }

    public void getDtGroup(int merchantID, int page) {
        remoteDtGroupSource.getDtGroup(merchantID, page, new DtGroupSource.DtGroupSourceCallback() {
            @Override
            public void onLoaded(DtGroupModel dtGroupModel) {
                if (dtGroupView != null) {
                    // Result must match "success" exactly; any other value sends getError() to
                    // getDtGroupFail.
                    if (dtGroupModel.getResult().equals("success")) {
                        dtGroupView.getDtGroupSuccess(dtGroupModel);
                    } else {
                        dtGroupView.getDtGroupFail(dtGroupModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (dtGroupView != null) {
                    dtGroupView.getDtGroupFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        dtGroupView = null;
    }
}
