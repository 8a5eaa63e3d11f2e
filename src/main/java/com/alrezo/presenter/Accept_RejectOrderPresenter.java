/*
 * Sends an accept-or-reject request for an order through a remote source and reports the reply to
 * a view. The constructor stores the view, passes it to attachPresenter and creates the source.
 * detachPresenter clears the stored view, so later replies go nowhere.
 */
package com.alrezo.presenter;

import com.alrezo.contract.Accept_RejectOrderView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAccept_RejectOrderSource;
import com.alrezo.model.source.sourceInterface.Accept_RejectOrderSource;

public class Accept_RejectOrderPresenter extends BasePresenter<Accept_RejectOrderView> {

    private Accept_RejectOrderView accept_rejectOrderView;
    private RemoteAccept_RejectOrderSource remoteAccept_rejectOrderSource;

    public Accept_RejectOrderPresenter(Accept_RejectOrderView accept_rejectOrderView) {
        this.accept_rejectOrderView = accept_rejectOrderView;
        attachPresenter(this.accept_rejectOrderView);
        remoteAccept_rejectOrderSource = new RemoteAccept_RejectOrderSource();
    }

    /**
     * All four arguments go to the remote source unchanged. The call returns at once, and the
     * outcome arrives later through the callback.
     */
    public void accept_RejectOrder(int userID,int keyID,String orderID,int isAcceptYuShou) {
        remoteAccept_rejectOrderSource.accept_RejectOrder(userID, keyID,orderID,isAcceptYuShou, new Accept_RejectOrderSource.Accept_RejectOrderCallback() {
            @Override
            public void onDataLoaded(BaseModel bean) {
                if (accept_rejectOrderView != null) {
                    // Only the result strings success and fail are mapped; a reply with any other
                    // result reaches neither view method.
                    if (bean.getResult().equals("success")) {
                        accept_rejectOrderView.accept_RejectOrderSuccess(bean);
                    } else if (bean.getResult().equals("fail")) {
                        accept_rejectOrderView.accept_RejectOrderFail(bean.getError());
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String error) {
                // A transport-level failure uses the same view method as a fail result, so the
                // view cannot tell the two apart.
                if (accept_rejectOrderView != null) {
                    accept_rejectOrderView.accept_RejectOrderFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.accept_rejectOrderView = null;
    }
}
