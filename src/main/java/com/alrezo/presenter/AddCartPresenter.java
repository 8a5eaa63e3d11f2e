/*
 * Asks a remote source to add a goods item to a user's cart and tells a view whether it worked.
 * The view is stored and passed to attachPresenter in the constructor. detachPresenter clears it
 * so the callback stops forwarding.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AddCartView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteAddCarSource;
import com.alrezo.model.source.sourceInterface.AddCarSource;

public class AddCartPresenter extends BasePresenter<AddCartView> {

    private AddCartView addCartView;
    private RemoteAddCarSource remoteAddCarSource;

    public AddCartPresenter(AddCartView addCartView) {
        this.addCartView = addCartView;
        attachPresenter(this.addCartView);
        remoteAddCarSource = new RemoteAddCarSource();
    }

    /**
     * userID, goodsID and digit go unchanged to the source's getAdInfos call. A result other than
     * success, or an unavailable reply, ends in addCartFail with an error string.
     */
    public void addCart(int userID, String goodsID,int digit) {
        remoteAddCarSource.getAdInfos(userID, goodsID,digit, new AddCarSource.AddCarSourceCallback() {
            @Override
            public void onLoaded(BaseModel bean) {
                if (addCartView != null) {
                    if (bean.getResult().equals("success")) {
                        addCartView.addCartSuccess(bean);
                    } else {
                        addCartView.addCartFail(bean.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String string) {
                if (addCartView != null) {
                    addCartView.addCartFail(string);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.addCartView = null;
    }
}
