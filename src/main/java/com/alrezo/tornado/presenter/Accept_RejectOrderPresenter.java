/*
 * Sends an accept or reject decision for an order to the remote source and relays the reply to the
 * attached view. The constructor stores the view, attaches it through the base class and creates
 * the remote source. accept_RejectOrder passes its arguments straight through. The callback sends
 * a "success" result to accept_RejectOrderSuccess, and a "fail" result or a transport error to
 * accept_RejectOrderFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.Accept_RejectOrderView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAccept_RejectOrderSource;
import com.alrezo.tornado.model.source.sourceInterface.Accept_RejectOrderSource;

public class Accept_RejectOrderPresenter extends BasePresenter<Accept_RejectOrderView> {

    private RemoteAccept_RejectOrderSource remoteAccept_rejectOrderSource;
    private Accept_RejectOrderView accept_rejectOrderView;

    public Accept_RejectOrderPresenter(Accept_RejectOrderView accept_rejectOrderView) {
        this.accept_rejectOrderView = accept_rejectOrderView;
        attachPresenter(accept_rejectOrderView);
        remoteAccept_rejectOrderSource = new RemoteAccept_RejectOrderSource();
    }


    public void accept_RejectOrder(int getUserID,int getGetKeyID,String getOrderID,int isAcceptYuShou){
        remoteAccept_rejectOrderSource.accept_RejectOrder(getUserID, getGetKeyID, getOrderID, isAcceptYuShou, new Accept_RejectOrderSource.Accept_RejectOrderCallback() {


            @Override
            public void onDataLoaded(BaseModel data) {
                // Replies can arrive after detachPresenter has run, so the view is checked before
                // use.
                if(accept_rejectOrderView!=null){
                    if(data.getResult().equals("success")){
                        accept_rejectOrderView.accept_RejectOrderSuccess(data);
                    }else if(data.getResult().equals("fail")){
                        accept_rejectOrderView.accept_RejectOrderFail(data.getError());
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String error) {
                if(accept_rejectOrderView!=null){
                    accept_rejectOrderView.accept_RejectOrderFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // With the view nulled, both callback branches skip their work, so a closed screen is
        // never updated.
        accept_rejectOrderView = null;
    }
}
