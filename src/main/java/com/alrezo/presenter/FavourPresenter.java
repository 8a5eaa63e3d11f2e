/*
 * Sends a favourite request for a key ID and a user ID through a remote source and reports the
 * outcome to the view. A result equal to "success" passes the whole BaseModel to favourSuccess.
 * Any other result passes the model's error text to favourFail, and an unavailable source passes
 * its own error string there too.
 */
package com.alrezo.presenter;

import com.alrezo.contract.FavourView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAdFavourSource;
import com.alrezo.model.source.sourceInterface.AdFavourSource;

public class FavourPresenter extends BasePresenter<FavourView> {
    private RemoteAdFavourSource remoteAdFavourSource;
    private FavourView favourView;

    public FavourPresenter(FavourView favourView){
        this.favourView=favourView;
        attachPresenter(favourView);
        remoteAdFavourSource=new RemoteAdFavourSource();
    }
    @Override
    public void detachPresenter() {
        favourView=null;
    }

    public void favour(int keyID,int userID){
        remoteAdFavourSource.adFavour(keyID, userID, new AdFavourSource.AdFavourSourceCall() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // A null view means detachPresenter has run, so the response is discarded.
                if (favourView!=null){
                    if (baseModel.getResult().equals("success")){
                        favourView.favourSuccess(baseModel);
                    }else {
                        favourView.favourFail(baseModel.getError());
                    }
                }
            }
            @Override
            public void onNotAvailable(String error) {
                if (favourView!=null){
                    favourView.favourFail(error);
                }
            }
        });
    }
}
