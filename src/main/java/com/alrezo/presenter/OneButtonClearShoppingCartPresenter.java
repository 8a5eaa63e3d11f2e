/*
 * Sends a request to empty the shopping cart and passes the outcome to the view. The view and
 * source fields are inherited from AbstractBaseSourcePresenter.
 */
package com.alrezo.presenter;

import com.alrezo.contract.OneButtonClearShoppingCartView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteOneButtonClearShoppingCartSource;

public class OneButtonClearShoppingCartPresenter extends AbstractBaseSourcePresenter<OneButtonClearShoppingCartView, RemoteOneButtonClearShoppingCartSource> {
    public OneButtonClearShoppingCartPresenter(OneButtonClearShoppingCartView tView) {
        super(tView);
    }

    /**
     * Overrides the base class's source hook, creating a new
     * RemoteOneButtonClearShoppingCartSource on each call.
     */
    @Override
    protected RemoteOneButtonClearShoppingCartSource createSource() {
        return new RemoteOneButtonClearShoppingCartSource();
    }

    /**
     * shoppingTag is sent unchanged. Only a result of exactly "success" counts as success. Any
     * other result, and any transport error, reaches onFailure with its error text, after the view
     * has been checked for null.
     */
    public void oneButtonClearShoppingCart(int shoppingTag) {
        source.oneButtonClearShoppingCart(shoppingTag, new MyBaseCallback<BaseModel>() {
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
