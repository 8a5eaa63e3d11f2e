/*
 * Sends items to the remote source with a state value and reports the reply to the view inherited
 * from AbstractBasePresenter.
 */
package com.alrezo.presenter;

import com.alrezo.contract.OutGoodsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteOutGoodsSource;

public class OutGoodsPresenter extends AbstractBasePresenter<OutGoodsView> {
    private RemoteOutGoodsSource mSource = new RemoteOutGoodsSource();

    public OutGoodsPresenter(OutGoodsView tView) {
        super(tView);
    }

    /**
     * commodityDetailsKeyIDs is one string and state an int. Both are forwarded unchanged.
     */
    public void outGoods(String commodityDetailsKeyIDs, int state) {
        mSource.outGoods(commodityDetailsKeyIDs, state, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                // The view is checked for null first. Exactly "success" calls onSuccess, and any
                // other result calls onFailure with the model's error text.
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
