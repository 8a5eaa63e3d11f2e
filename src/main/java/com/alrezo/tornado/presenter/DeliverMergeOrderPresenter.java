/*
 * Ships a merged order by sending its number and logistics details to a remote source and
 * reporting to a DeliverMergeOrderView. createSource builds the source reached through the
 * inherited source field, and getDeliverMergeOrder passes the six strings on with a callback that
 * chooses between onSuccess and onFailure.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.DeliverMergeOrderView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;
import com.alrezo.tornado.model.source.remoteSource.RemoteDeliverMergeOrderSource;

/**
 * 合并发货
 * */
public class DeliverMergeOrderPresenter extends AbstractBaseSourcePresenter<DeliverMergeOrderView, RemoteDeliverMergeOrderSource> {
    public DeliverMergeOrderPresenter(DeliverMergeOrderView deliverMergeOrderView) {
        super(deliverMergeOrderView);
    }

    @Override
    protected RemoteDeliverMergeOrderSource createSource() {
        return new RemoteDeliverMergeOrderSource();
    }

    public void getDeliverMergeOrder(String mergeOrderNo, String wuLiuType, String wuLiuNo, String isEdit,String isNeedLogistics,String noNeedLogisticsReason) {
        source.getDeliverMergeOrder( mergeOrderNo, wuLiuType, wuLiuNo, isEdit,isNeedLogistics,noNeedLogisticsReason, new MyBaseCallback<AbsBaseModel<String>>() {
            @Override
            public void onLoaded(AbsBaseModel<String> baseModel) {
                // When the inherited view field is null the reply is dropped.
                if (view != null) {
                    // A result of "success" passes the whole AbsBaseModel on; anything else passes
                    // its error text.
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
}
