/*
 * Cancels the record with the given keyID through a remote source and forwards the outcome to the
 * view. The constructor stores the view and attaches it, then creates the source. The callback of
 * cancleShouhou calls cancleShouhouSuccess only when the result is exactly "success", and
 * cancleShouhouFail for anything else or when the source is unavailable. Nulling the view in
 * detachPresenter makes later callbacks silent.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CancleShouhouView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteCancleShouhouSource;
import com.alrezo.tornado.model.source.sourceInterface.CancleShouhouSource;

public class CancleShouhouPresenter extends BasePresenter<CancleShouhouView>{

    private CancleShouhouView cancleShouhouView;

    private RemoteCancleShouhouSource remoteCancleShouhouSource;

    public CancleShouhouPresenter(CancleShouhouView cancleShouhouView) {

        this.cancleShouhouView = cancleShouhouView;
        attachPresenter(this.cancleShouhouView);

        remoteCancleShouhouSource = new RemoteCancleShouhouSource();
    }
    
    public void cancleShouhou(int keyID){
        remoteCancleShouhouSource.cancleShouhou(keyID, new CancleShouhouSource.CancleShouhouSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if(cancleShouhouView != null){
                    if(baseModel.getResult().equals("success")){
                        cancleShouhouView.cancleShouhouSuccess(baseModel);
                    }else{
                        // Any result other than "success", not only an explicit failure value, is
                        // treated as a failure here and reported with the model's error text.
                        cancleShouhouView.cancleShouhouFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String reason) {
                if(cancleShouhouView != null){
                    cancleShouhouView.cancleShouhouFail(reason);
                }
            }
        });
    }
    
    @Override
    public void detachPresenter() {
        cancleShouhouView = null;
    }
}
