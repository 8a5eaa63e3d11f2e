/*
 * Adds goods to a user's cart through the remote source and reports the outcome to the attached
 * view. addCart forwards the user ID, goods ID and digit. A "success" result goes to
 * addCartSuccess, and any other result or load failure goes to addCartFail. detachPresenter clears
 * the view so that a reply arriving after the screen is gone is ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.AddCartView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteAddCarSource;
import com.alrezo.tornado.model.source.sourceInterface.AddCarSource;

public class AddCartPresenter extends BasePresenter<AddCartView> {

    private RemoteAddCarSource remoteAddCarSource;
    private AddCartView addCartView;

    public AddCartPresenter(AddCartView addCartView) {
        this.addCartView = addCartView;
        attachPresenter(addCartView);
        remoteAddCarSource = new RemoteAddCarSource();
    }

    /**
     * digit is passed through without a range check, so zero or negative values go to the source
     * as given.
     */
    public void addCart(int userId, String goodsId, int digit) {
        remoteAddCarSource.getAdInfos(userId, goodsId, digit, new AddCarSource.AddCarSourceCallback() {
            @Override
            public void onLoaded(BaseModel news) {
                if (addCartView != null) {
                    // Only the exact string "success" counts as success; any other value,
                    // including a different letter case, is treated as failure.
                    if (news.getResult().equals("success")) {
                        addCartView.addCartSuccess(news);
                    } else {
                        addCartView.addCartFail(news.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (addCartView != null) {
                    addCartView.addCartFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        addCartView = null;
    }
}
