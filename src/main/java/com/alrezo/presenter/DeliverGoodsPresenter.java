/*
 * Submits a deliver-goods request for an order through a remote source, passing its five string
 * arguments on unchanged, and reports the reply to the view. The view field is cleared by
 * detachPresenter and every callback checks it, so a reply that arrives after detach has no
 * effect.
 */
package com.alrezo.presenter;

import com.alrezo.contract.DeliverGoodsView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;
import com.alrezo.model.source.remoteSource.RemoteDeliverGoodsSource;

public class DeliverGoodsPresenter extends BasePresenter<DeliverGoodsView> {

    private DeliverGoodsView mDeliverGoodsView;

    private RemoteDeliverGoodsSource mRemoteDeliverGoodsSource;

    public DeliverGoodsPresenter(DeliverGoodsView view) {
        mDeliverGoodsView = view;
        attachPresenter(mDeliverGoodsView);

        mRemoteDeliverGoodsSource = new RemoteDeliverGoodsSource();
    }

    public void deliverGoods(String orderNo, String wuLiuType, String wuLiuNo, String isEdit, String isNeedLogistics) {
        // isEdit and isNeedLogistics are strings rather than booleans; this presenter neither
        // checks nor converts them, so the caller must supply whatever values the source accepts.
        mRemoteDeliverGoodsSource.deliverGoods(orderNo, wuLiuType, wuLiuNo, isEdit, isNeedLogistics, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel model) {
                if (mDeliverGoodsView != null) {
                    // Must equal "success" exactly; every other result, including different case,
                    // is reported through deliverGoodsFail with getError().
                    if (model.getResult().equals("success")) {
                        mDeliverGoodsView.deliverGoodsSuccess(model);
                    } else {
                        mDeliverGoodsView.deliverGoodsFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String errorMessage) {
                if (mDeliverGoodsView != null) {
                    mDeliverGoodsView.deliverGoodsFail(errorMessage);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mDeliverGoodsView = null;
    }

}
