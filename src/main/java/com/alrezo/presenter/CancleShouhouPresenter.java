/*
 * Cancels an after-sale request by its integer key through a remote source and tells the view
 * whether it worked. The constructor stores the view and builds the source; detachPresenter nulls
 * the stored view, and both callbacks test it before reporting.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CancleShouhouView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteCancleShouhouSource;
import com.alrezo.model.source.sourceInterface.CancleShouhouSource;

public class CancleShouhouPresenter extends BasePresenter<CancleShouhouView> {

    private RemoteCancleShouhouSource remoteCancleShouhouSource;
    private CancleShouhouView cancleShouhouView;

    public CancleShouhouPresenter(CancleShouhouView cancleShouhouView){
        this.cancleShouhouView = cancleShouhouView;
        attachPresenter(cancleShouhouView);

        remoteCancleShouhouSource = new RemoteCancleShouhouSource();
    }


    /**
     * 取消售后
     */
    public void cancleShouhou(int keyID){

        // Only a result equal to "success" counts as done; other results report the model's error,
        // and a request that cannot be made reports the source's error string.
        remoteCancleShouhouSource.cancleShouhou(keyID,new CancleShouhouSource.CancleShouhouSourceCallback() {
            @Override
            public void onLoaded(BaseModel baseModel) {

                if(cancleShouhouView != null ){
                    if (baseModel.getResult().equals("success")) {
                        cancleShouhouView.cancleShouhouSuccess(baseModel);
                    } else {
                        cancleShouhouView.cancleShouhouFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {

                if(cancleShouhouView != null ){
                    cancleShouhouView.cancleShouhouFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        cancleShouhouView = null;
    }


}
