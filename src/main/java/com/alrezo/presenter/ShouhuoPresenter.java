/*
 * Submits an order number and key ID to a remote source and reports the result to the stored view.
 * A reply whose result equals "success" goes to shouhuoSuccess with the whole model. Any other
 * reply sends the model's error to shouhuoFail, and an unavailable source sends its own error
 * string there.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ShouhuoView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteShouhuoSource;
import com.alrezo.model.source.sourceInterface.ShouhuoSource;

public class ShouhuoPresenter extends BasePresenter<ShouhuoView> {
    private ShouhuoView shouhuoView;
    private RemoteShouhuoSource remoteShouhuoSource;
    public ShouhuoPresenter(ShouhuoView shouhuoView){
        this.shouhuoView=shouhuoView;
        attachPresenter(this.shouhuoView);
        remoteShouhuoSource=new RemoteShouhuoSource();
    }
    public void shouHuo(String orderNo,String keyID){
        remoteShouhuoSource.shouhuo(orderNo, keyID, new ShouhuoSource.ShouhuoSourceCallback() {
            @Override
            public void onLoaed(BaseModel baseModel) {
                if (shouhuoView!=null){
                    // The match is exact and case-sensitive, so "Success" would take the fail
                    // branch.
                    if (baseModel.getResult().equals("success")){
                        shouhuoView.shouhuoSuccess(baseModel);
                    }else{
                        shouhuoView.shouhuoFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (shouhuoView!=null){
                    shouhuoView.shouhuoFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // Once this is null, replies still in flight reach no view.
        shouhuoView=null;
    }
}
