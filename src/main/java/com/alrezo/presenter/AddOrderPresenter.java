/*
 * Places an order for a goods item through a remote source and reports the reply to a view through
 * onSuccess or onFailure.
 */
package com.alrezo.presenter;

import com.alrezo.contract.AddOrderView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteAddOrderSource;

public class AddOrderPresenter extends AbstractBasePresenter<AddOrderView> {

    /**
     * Created in the constructor right after super(tView), so it is ready before addOrder can be
     * called.
     */
    private RemoteAddOrderSource mSource;

    public AddOrderPresenter(AddOrderView tView) {
        super(tView);
        mSource = new RemoteAddOrderSource();
    }

    /**
     * The three integers are forwarded unchanged. A success result gives the model to onSuccess,
     * anything else gives the error text to onFailure, and a null view drops the reply.
     */
    public void addOrder(int goodsID, int goodsMultiSpecificationKeyID, int digit) {
        mSource.addOrder(goodsID, goodsMultiSpecificationKeyID, digit, new MyBaseCallback<BaseModel>() {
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
