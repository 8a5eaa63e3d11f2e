/*
 * Sends a collect-goods request for a user and goods ID with a DelFlag, and reports the outcome to
 * the view. The constructor keeps the view in its own field, passes it to the base class and
 * creates the remote source that IdCollectGoods calls. The callback maps a "success" result to
 * idCollectGoodsSuccess and everything else, including source errors, to idCollectGoodsFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.IdCollectGoodsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.RemoteIdCollectSource;
import com.alrezo.model.source.sourceInterface.IdCollectSource;

/**
 * Function 会员体系 根据商品ID收藏货品
 */

public class IdCollectGoodsPresenter extends BasePresenter<IdCollectGoodsView> {
    private IdCollectGoodsView idCollectGoodsView;
    private RemoteIdCollectSource remoteIdCollectSource;

    public IdCollectGoodsPresenter(IdCollectGoodsView idCollectGoodsView) {
        this.idCollectGoodsView = idCollectGoodsView;
        attachPresenter(this.idCollectGoodsView);
        remoteIdCollectSource = new RemoteIdCollectSource();
    }

    /**
     * Function 会员体系 根据商品ID收藏货品
     */

    public void IdCollectGoods(int UserID, int GoodID, int DelFlag) {
        remoteIdCollectSource.idCollectGoods(UserID, GoodID, DelFlag, new IdCollectSource.IdCollectGoodsCallback() {
            @Override
            public void onIdCollectGoodsLoaded(BaseModel baseModel) {
                if (null != idCollectGoodsView) {
                    // Any result other than exactly "success", such as "fail" or "SUCCESS", is
                    // reported through idCollectGoodsFail with the model's error text.
                    if (baseModel.getResult().equals("success")) {
                        idCollectGoodsView.idCollectGoodsSuccess(baseModel);
                    } else {
                        idCollectGoodsView.idCollectGoodsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onIdCollectGoodsNotAvailable(String error) {
                if (null != idCollectGoodsView) {
                    idCollectGoodsView.idCollectGoodsFail(error);
                }
            }
        });

    }

    @Override
    public void detachPresenter() {
        // Clearing the field makes both callbacks skip the view, so a reply that arrives after
        // detaching is dropped.
        idCollectGoodsView = null;
    }
}
