/*
 * Places an order through RemotePostOrderSource and reports the outcome to a PostOrderView through
 * onSuccess or onFailure. Unlike the other presenters here, it keeps no view field of its own. It
 * relies on the view field inherited from AbstractBasePresenter and defines no detach method.
 */
package com.alrezo.presenter;

import com.alrezo.contract.PostOrderView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemotePostOrderSource;

public class PostOrderPresenter extends AbstractBasePresenter<PostOrderView> {

    private RemotePostOrderSource mSource;

    public PostOrderPresenter(PostOrderView tView) {
        super(tView);
        mSource = new RemotePostOrderSource();
    }

    /**
     * isUseJiFen is sent as a String, and entityListString is forwarded as one string that this
     * method neither builds nor checks.
     */
    public void postOrder(String addressID, String isUseJiFen, String entityListString) {
        mSource.postOrder(addressID, isUseJiFen, entityListString, new MyBaseCallback<BaseModel>() {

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
