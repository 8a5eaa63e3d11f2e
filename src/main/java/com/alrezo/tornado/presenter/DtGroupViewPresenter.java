/*
 * Fetches one page of DtGroup data for a merchant and passes it to a DtGroupView. The constructor
 * keeps the view and creates the remote source, getDtGroup requests the page with a callback, and
 * detachPresenter nulls the view so replies after detach are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DtGroupView;
import com.alrezo.tornado.model.bean.dtgroup.DtGroupModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteDtGroupSource;
import com.alrezo.tornado.model.source.sourceInterface.DtGroupSource;

public class DtGroupViewPresenter extends BasePresenter<DtGroupView> {
    private DtGroupView dtGroupView;
    private RemoteDtGroupSource remoteDtGroupSource;

    public DtGroupViewPresenter(DtGroupView dtGroupView) {
        this.dtGroupView = dtGroupView;
        this.attachPresenter(dtGroupView);
        remoteDtGroupSource = new RemoteDtGroupSource();
    }

    /**
     * merchantID is final but the callback does not read it; both arguments go to the source
     * unchanged.
     */
    public void getDtGroup(final int merchantID, int page) {
        remoteDtGroupSource.getDtGroup(merchantID, page, new DtGroupSource.DtGroupSourceCallback() {
            @Override
            public void onLoaded(DtGroupModel dtGroupModel) {
                if (dtGroupView != null) {
                    // Only "success" delivers the model; other results give the error text.
                    if (dtGroupModel.getResult().equals("success")) {
                        dtGroupView.getDtGroupSuccess(dtGroupModel);
                    } else {
                        dtGroupView.getDtGroupFail(dtGroupModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (dtGroupView != null) {
                    dtGroupView.getDtGroupFail(error);
                }
            }
        });

    }

    @Override
    public void detachPresenter() {
        dtGroupView = null;
    }
}
