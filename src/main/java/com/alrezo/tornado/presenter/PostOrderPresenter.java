/*
 * Places an order through RemotePostOrderSource and reports the outcome to PostOrderView. All
 * three inputs are strings passed on unchanged, and the reply is an AbsBaseModel wrapping
 * PostOrdersModel. A "success" result hands the whole wrapper to onSuccess. Any other result, or
 * an unavailable source, hands an error string to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.PostOrderView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemotePostOrderSource;

public class PostOrderPresenter extends AbstractBasePresenter<PostOrderView> {
    private RemotePostOrderSource mSource;

    public PostOrderPresenter(PostOrderView postOrderView) {
        super(postOrderView);
        // Created once per presenter, so every postOrders call on this instance goes through the
        // same source object.
        mSource = new RemotePostOrderSource();
    }

    public void postOrders(String addressID, String isUseJiFen, String entityListString) {
        mSource.postOrders(addressID, isUseJiFen, entityListString, new MyBaseCallback<AbsBaseModel<PostOrdersModel>>() {
            @Override
            public void onLoaded(AbsBaseModel<PostOrdersModel> postOrdersModelAbsBaseModel) {
                if (view != null) {
                    if (postOrdersModelAbsBaseModel.getResult().equals("success")) {
                        view.onSuccess(postOrdersModelAbsBaseModel);
                    } else {
                        view.onFailure(postOrdersModelAbsBaseModel.getError());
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
