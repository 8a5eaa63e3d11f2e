package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.FavourView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAdFavourSource;
import com.alrezo.tornado.model.source.sourceInterface.AdFavourSource;

/**
 * Presenter for the favour action; success and failure go to dedicated view methods, and nothing
 * is delivered after detach.
 */
public class FavourPresenter extends BasePresenter<FavourView>
{
    private FavourView favourView;
    private RemoteAdFavourSource remoteAdFavourSource;

    public FavourPresenter(FavourView favourView)
    {
        this.favourView=favourView;
        attachPresenter(this.favourView);
        remoteAdFavourSource=new RemoteAdFavourSource();
    }

    public void favour(int keyID,int userID)
    {
        remoteAdFavourSource.adFavour(keyID, userID, new AdFavourSource.AdFavourSourceCall() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                // Null once detachPresenter has run, so a late response is discarded.
                if (favourView!=null)
                {
                    // Any result other than "success" is passed on as the server's error text.
                    if (baseModel.getResult().equals("success"))
                    {
                        favourView.favourSuccess(baseModel);
                    }
                    else
                    {
                        favourView.favourFail(baseModel.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String err) {
                if (favourView!=null)
                    favourView.favourFail(err);
            }
        });
    }

    @Override
    public void detachPresenter() {
        favourView=null;
    }
}
