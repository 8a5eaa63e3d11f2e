/*
 * Asks the remote source to move cart items to favorites and reports the reply to the view
 * inherited from AbstractBasePresenter.
 */
package com.alrezo.presenter;

import com.alrezo.contract.MoveToFavoritesView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteMoveToFavoritesSource;

public class MoveToFavoritesPresenter extends AbstractBasePresenter<MoveToFavoritesView> {
    private RemoteMoveToFavoritesSource mSource = new RemoteMoveToFavoritesSource();

    public MoveToFavoritesPresenter(MoveToFavoritesView tView) {
        super(tView);
    }

    /**
     * keyIds is a single string handed to the source as is. This presenter does not split or
     * validate it.
     */
    public void moveToFavorites(String keyIds) {
        mSource.moveToFavorites(keyIds, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                // The view is checked for null first. A result of exactly "success" calls
                // onSuccess, and any other result calls onFailure with the model's error text.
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
