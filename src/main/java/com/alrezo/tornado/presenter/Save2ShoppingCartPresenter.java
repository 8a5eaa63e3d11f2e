/*
 * Adds a goods specification and quantity through a remote shopping-cart source and reports the
 * server's verdict to the view. The two public methods call the same source method and differ only
 * in the third flag (0 or 1) and the tag they send. Each routes a "success" model to onSuccess,
 * any other model's error text to onFailure, and a source error straight to onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddShoppingCartSource;

public class Save2ShoppingCartPresenter extends AbstractBasePresenter<AddShoppingCartView> {

    /**
     * The source is created once per presenter and shared by both methods.
     */
    private RemoteAddShoppingCartSource mSource = new RemoteAddShoppingCartSource();

    public Save2ShoppingCartPresenter(AddShoppingCartView view) {
        super(view);
    }

    public void addShoppingCart(int goodsMultiSpecificationKeyID, int number) {
        // Passing 0 and a null tag is what separates this request from saveTruck.
        mSource.saveShoppingCart(goodsMultiSpecificationKeyID, number, 0, null, new MyBaseCallback<BaseModel>() {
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
                    // Source-level failures carry only a message, with no model.
                    view.onFailure(error);
                }
            }
        });
    }

    public void saveTruck(int goodsMultiSpecificationKeyID, int number, Integer tag) {
        // This is the same call as addShoppingCart, but with flag 1 and the caller's tag, which
        // may be null because it is a boxed Integer.
        mSource.saveShoppingCart(goodsMultiSpecificationKeyID, number, 1, tag, new MyBaseCallback<BaseModel>() {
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
