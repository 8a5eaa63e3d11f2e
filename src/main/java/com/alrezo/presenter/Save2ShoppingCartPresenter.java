/*
 * Saves a goods specification and quantity through one remote call, saveShoppingCart, which both
 * public methods use. addShoppingCart and saveTruck differ only in the third argument, 0 or 1, and
 * both map the result the same way to the inherited view. On success the BaseModel goes to
 * onSuccess; a non-success result or an unavailable source goes to onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AddShoppingCartView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteAddShoppingCartSource;

public class Save2ShoppingCartPresenter extends AbstractBasePresenter<AddShoppingCartView> {

    private RemoteAddShoppingCartSource mSource;

    public Save2ShoppingCartPresenter(AddShoppingCartView tView) {
        super(tView);
        mSource = new RemoteAddShoppingCartSource();
    }

    /**
     * digit is forwarded as given; no range check happens here, so 0 or a negative count reaches
     * the source unchanged.
     */
    public void addShoppingCart(int goodsMultiSpecificationKeyID, int digit) {
        mSource.saveShoppingCart(goodsMultiSpecificationKeyID, digit, 0, new MyBaseCallback<BaseModel>() {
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

    public void saveTruck(int goodsMultiSpecificationKeyID, int digit) {
        // Same request as addShoppingCart, except the flag is 1 instead of 0.
        mSource.saveShoppingCart(goodsMultiSpecificationKeyID, digit, 1, new MyBaseCallback<BaseModel>() {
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
