/*
 * Loads one commodity's details for a user, merchant and goods id and reports them to a
 * GoodsDetail2View. The constructor keeps its own reference to the view, registers it through
 * attachPresenter, and creates the remote source that getGoodsDetail2 queries. Results reach the
 * view only while that reference is set; detachPresenter clears it, and callbacks after that are
 * dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GoodsDetail2View;
import com.alrezo.tornado.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetGoodsDetail2Source;
import com.alrezo.tornado.model.source.sourceInterface.GetGoodsDetail2Source;

public class GetGoodsDetail2Presenter extends BasePresenter<GoodsDetail2View> {


    private RemoteGetGoodsDetail2Source remoteGetGoodsDetail2Source;
    /**
     * Kept apart from any base-class view reference; this is the field the callbacks read and the
     * one detach clears.
     */
    private GoodsDetail2View goodsDetail2View;

    public GetGoodsDetail2Presenter(GoodsDetail2View goodsDetail2View) {

        this.goodsDetail2View = goodsDetail2View;
        attachPresenter(goodsDetail2View);
        remoteGetGoodsDetail2Source = new RemoteGetGoodsDetail2Source();
    }

    public void getGoodsDetail2(int userID, int merchantID, int goodsID) {
        remoteGetGoodsDetail2Source.getGoodsDetail2(userID, merchantID, goodsID, new GetGoodsDetail2Source.GetGoodsDetail2Callback() {
            @Override
            public void onloaded(CommodityDetailsModel commodityDetailsModel) {
                if (goodsDetail2View != null) {
                    // Only the exact strings "success" and "fail" reach the view. A model with any
                    // other result, including a different case, produces no callback at all.
                    if (commodityDetailsModel.getResult().equals("success")) {
                        goodsDetail2View.getGoodsDetailSuccess(commodityDetailsModel);
                    } else if (commodityDetailsModel.getResult().equals("fail")) {
                        goodsDetail2View.getGoodsDetailFail(commodityDetailsModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (goodsDetail2View != null) {
                    goodsDetail2View.getGoodsDetailFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        goodsDetail2View = null;
    }
}
