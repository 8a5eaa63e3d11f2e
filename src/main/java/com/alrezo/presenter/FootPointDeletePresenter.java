/*
 * Sends a delete request for one key ID through a remote source and reports the result to the
 * view. The callback methods are named onFootDeleteLoaded and onFootDeleteNotAvailable, but they
 * follow the same pattern as the other presenters. A "success" result passes the BaseModel to
 * FootDeleteSuccess, while any other result or an unavailable source passes an error string to
 * FootDeleteFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.FootDeleteView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteFootDeteleSource;
import com.alrezo.model.source.sourceInterface.FootDeleteSource;

public class FootPointDeletePresenter extends BasePresenter<FootDeleteView> {
    private RemoteFootDeteleSource remoteFootDeteleSource;
    private FootDeleteView footDeleteView;

    public FootPointDeletePresenter(FootDeleteView footDeleteView){
        this.footDeleteView=footDeleteView;
        attachPresenter(footDeleteView);
        remoteFootDeteleSource=new RemoteFootDeteleSource();
    }

    @Override
    public void detachPresenter() {
        footDeleteView=null;
    }

    public void onFootDelete(int keyIDs){
        remoteFootDeteleSource.onFootDelete(keyIDs, new FootDeleteSource.FootDeleteCallback() {
            @Override
            public void onFootDeleteLoaded(BaseModel baseModel) {
                // Callbacks do nothing once detachPresenter has set the view to null.
                if (footDeleteView!=null){
                    if (baseModel.getResult().equals("success")){
                        footDeleteView.FootDeleteSuccess(baseModel);
                    }else {
                        footDeleteView.FootDeleteFail(baseModel.getError());
                    }
                }
            }
            @Override
            public void onFootDeleteNotAvailable(String error) {
                if (footDeleteView!=null){
                    footDeleteView.FootDeleteFail(error);
                }
            }
        });
    }
}
