/*
 * Moves items to favorites by sending a keyIds string through a remote source and reports through
 * the inherited view field. "success" hands the model to onSuccess; any other result or an outage
 * gives onFailure an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.MoveToFavoritesView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteMoveToFavoritesSource;

public class MoveToFavoritesPresenter extends AbstractBasePresenter<MoveToFavoritesView> {
    private RemoteMoveToFavoritesSource mSource;

    public MoveToFavoritesPresenter(MoveToFavoritesView tView) {
        super(tView);
        mSource = new RemoteMoveToFavoritesSource();
    }

    /**
     * keyIds is one string handed to the source as is; this method neither splits nor checks it.
     */
    public void moveToFavorites(String keyIds) {
        mSource.moveToFavorites(keyIds, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null) {
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null) {
                    view.onFailure(error);
                }
            }
        });
    }
}
