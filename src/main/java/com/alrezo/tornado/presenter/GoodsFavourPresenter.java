/*
 * Sends favour requests for goods through a remote source and hands each reply to the view
 * inherited from the base presenter. A reply whose result is "success" goes to onSuccess with the
 * whole model. Any other result goes to onFailure with the model's error text, and a failure
 * reported by the source goes to onFailure with its message. Both methods share the single source
 * created in the constructor, and every callback checks the view for null before using it.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GoodsFavourView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteGoodsFavourSource;

public class GoodsFavourPresenter extends AbstractBasePresenter<GoodsFavourView> {
    /**
     * Created once in the constructor and reused by every request from this presenter.
     */
    private RemoteGoodsFavourSource mSource;

    public GoodsFavourPresenter(GoodsFavourView view) {
        super(view);
        mSource = new RemoteGoodsFavourSource();
    }

    @Deprecated
    public void favour(int userID, int goodsID) {
        mSource.favour(userID, goodsID, new MyBaseCallback<BaseModel>() {

            @Override
            public void onLoaded(BaseModel model) {
                // With no view attached, the reply is dropped instead of being reported.
                if (view != null)
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);
                    } else {
                        view.onFailure(model.getError());
                    }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null)
                    view.onFailure(error);
            }

        });
    }

    public void addFavourNum(int commodityDetailsKeyID) {
        // Needs only the detail key, not a user, and its reply takes the same success and failure
        // route as favour.
        mSource.addFavourNum(commodityDetailsKeyID, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (view != null)
                    if (model.getResult().equals("success")) {
                        view.onSuccess(model);

                    } else {
                        view.onFailure(model.getError());

                    }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view != null)
                    view.onFailure(error);
            }
        });
    }

}
