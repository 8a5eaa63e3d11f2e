/*
 * Sends a state change for a set of commodity detail keys through RemoteOutGoodsSource and reports
 * to OutGoodsView. outGoods records its arguments before the request, so the view can read them
 * back with getState and getCommodityDetailsKeyIDs when handling the result.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.OutGoodsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteOutGoodsSource;

public class OutGoodsPresenter extends AbstractBasePresenter<OutGoodsView> {
    private RemoteOutGoodsSource mSource;
    private int mState;
    private String mCommodityDetailsKeyIDs;

    public OutGoodsPresenter(OutGoodsView goodsView) {
        super(goodsView);
        mSource = new RemoteOutGoodsSource();
    }

    public void outGoods(String commodityDetailsKeyIDs, int state) {
        // Overwritten on each call. After outGoods(a, 1) and then outGoods(b, 0), a late reply to
        // the first call still sees state 0 and keys b.
        mCommodityDetailsKeyIDs = commodityDetailsKeyIDs;
        mState = state;
        mSource.outGoods(commodityDetailsKeyIDs, state, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (view != null) {
                    if (baseModel.getResult().equals("success")) {
                        view.onSuccess(baseModel);
                    } else {
                        view.onFailure(baseModel.getError());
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

    /**
     * Returns 0 until outGoods has been called.
     */
    public int getState() {
        return mState;
    }

    public String getCommodityDetailsKeyIDs() {
        return mCommodityDetailsKeyIDs;
    }
}
