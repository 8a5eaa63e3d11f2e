/*
 * Loads shopping-cart contents through RemoteShoppingCartSource for one of two cart kinds, chosen
 * by the int passed to getShoppingCart, and reports to the view inherited from
 * AbstractBasePresenter. Unlike the sibling presenters, it keeps no view field of its own and
 * defines no detachPresenter here. Both public methods share one result path: a "success" result
 * sends the whole ShoppingCartBean to onSuccess, and anything else sends an error string to
 * onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.ShoppingCartView;
import com.alrezo.model.bean.ShoppingCartBean;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteShoppingCartSource;

public class ShoppingCartPresenter extends AbstractBasePresenter<ShoppingCartView> {


    private RemoteShoppingCartSource mSource;

    public ShoppingCartPresenter(ShoppingCartView shoppingCartView) {
        super(shoppingCartView);
        mSource = new RemoteShoppingCartSource();
    }

    /**
     * 实物类的商品
     */
    public void getShoppingCart() {
        // Kind 0 is requested here and kind 1 in getTruck. Both report through the same onSuccess
        // and onFailure, and the callbacks carry no kind, so a caller that issues both requests
        // must tell the answers apart itself.
        mSource.getShoppingCart(0, new MyBaseCallback<ShoppingCartBean>() {
            @Override
            public void onLoaded(ShoppingCartBean shoppingCartBean) {
                // view is the inherited field, read afresh on every callback, so its null state at
                // reply time decides whether anything is delivered.
                if (view == null) {

                } else {
                    if (shoppingCartBean.getResult().equals(
                            "success")) {
                        view.onSuccess(shoppingCartBean);
                    } else {
                        view.onFailure(shoppingCartBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view == null) {

                } else {
                    view.onFailure(error);
                }
            }
        });
    }

    /**
     * 虚拟类的商品
     */
    public void getTruck() {
        mSource.getShoppingCart(1, new MyBaseCallback<ShoppingCartBean>() {
            @Override
            public void onLoaded(ShoppingCartBean shoppingCartBean) {
                if (view == null) {

                } else {
                    if (shoppingCartBean.getResult().equals(
                            "success")) {
                        view.onSuccess(shoppingCartBean);
                    } else {
                        view.onFailure(shoppingCartBean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (view == null) {

                } else {

                    view.onFailure(error);

                }
            }
        });
    }
}
