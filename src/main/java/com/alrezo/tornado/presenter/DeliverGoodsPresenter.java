/*
 * Marks an order as shipped by sending its order number and logistics details through a remote
 * source, then reports to a DeliverGoodsView. The constructor stores the view and builds the
 * source; deliverGoods forwards its six strings in the same order with a MyBaseCallback, and
 * detachPresenter clears the view so replies after detach are ignored.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DeliverGoodsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteDeliverGoodsSource;

public class DeliverGoodsPresenter extends BasePresenter<DeliverGoodsView> {
    private DeliverGoodsView mDeliverGoodsView;
    private RemoteDeliverGoodsSource mRemoteDeliverGoodsSource;

    public DeliverGoodsPresenter(DeliverGoodsView deliverGoodsView) {
        this.mDeliverGoodsView = deliverGoodsView;
        this.attachPresenter(deliverGoodsView);
        mRemoteDeliverGoodsSource = new RemoteDeliverGoodsSource();
    }


    /**
     * All six values go to the source as given, with no checks or conversion here.
     */
    public void deliverGoods(String orderNo, String wuLiuType, String wuLiuNo, String isEdit,String isNeedLogistics,String noNeedLogisticsReason) {
        mRemoteDeliverGoodsSource.deliverGoods(orderNo, wuLiuType, wuLiuNo, isEdit,isNeedLogistics,noNeedLogisticsReason, new MyBaseCallback<BaseModel>() {
            @Override
            public void onLoaded(BaseModel baseModel) {
                if (mDeliverGoodsView != null) {
                    // Only "success" calls deliverGoodsSuccess; every other result goes to
                    // deliverGoodsFail with the model's error.
                    if (baseModel.getResult().equals("success")) {
                        mDeliverGoodsView.deliverGoodsSuccess(baseModel);
                    } else {
                        mDeliverGoodsView.deliverGoodsFail(baseModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mDeliverGoodsView != null) {
                    mDeliverGoodsView.deliverGoodsFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        mDeliverGoodsView = null;
    }
}
