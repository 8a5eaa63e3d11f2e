/*
 * Loads cart contents from the remote cart source in two variants that differ only in the int
 * passed to the source: 0 for getShoppingCart and 1 for getTruck. Both variants share one source
 * instance and report through the same onSuccess and onFailure view methods. A view that starts
 * both must therefore track for itself which reply belongs to which request. A result of "success"
 * passes the whole bean on; any other result, or a source failure, passes an error string.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.ShoppingCartView;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteShoppingCartSource;

public class ShoppingCartPresenter extends AbstractBasePresenter<ShoppingCartView>{
    private RemoteShoppingCartSource mSource;
    public ShoppingCartPresenter(ShoppingCartView tView) {
        super(tView);
        mSource = new RemoteShoppingCartSource();
    }

    public void getShoppingCart() {
        // 0 selects the cart variant; getTruck below makes the same call with 1.
        mSource.getShoppingCart(0,new MyBaseCallback<ShoppingCartBean>() {

            @Override
            public void onLoaded(ShoppingCartBean shoppingCartBeanModel) {
                // view is the inherited reference, and when it is null the reply is discarded.
                if (view != null) {
                    if (shoppingCartBeanModel.getResult().equals("success")) {
                        view.onSuccess(shoppingCartBeanModel);
                    } else {
                        view.onFailure(shoppingCartBeanModel.getError());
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


    public void getTruck() {
        // Identical to getShoppingCart except for the 1, so both replies look alike to the view.
        mSource.getShoppingCart(1,new MyBaseCallback<ShoppingCartBean>() {

            @Override
            public void onLoaded(ShoppingCartBean shoppingCartBeanModel) {
                if (view != null) {
                    if (shoppingCartBeanModel.getResult().equals("success")) {
                        view.onSuccess(shoppingCartBeanModel);
                    } else {
                        view.onFailure(shoppingCartBeanModel.getError());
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
