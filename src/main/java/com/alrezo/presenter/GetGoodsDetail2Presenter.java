/*
 * Loads commodity details for a user, merchant and goods ID through RemoteGetGoodsDetail2Source
 * and relays them to a GoodsDetail2View. The constructor keeps the view, passes it to
 * attachPresenter and creates the source. The callback in getGoodsDetail2 reads the view field
 * when the answer arrives, and detachPresenter clears that field so late answers are ignored.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GoodsDetail2View;
import com.alrezo.model.bean.CommodityDetails.CommodityDetailsModel;
import com.alrezo.model.source.remoteSource.RemoteGetGoodsDetail2Source;
import com.alrezo.model.source.sourceInterface.GetGoodsDetail2Source;

public class GetGoodsDetail2Presenter extends BasePresenter<GoodsDetail2View> {

    private GoodsDetail2View goodsDetail2View;
    private RemoteGetGoodsDetail2Source remoteGetGoodsDetail2Source;

    public GetGoodsDetail2Presenter(GoodsDetail2View goodsDetail2View) {
        this.goodsDetail2View = goodsDetail2View;
        attachPresenter(this.goodsDetail2View);
        remoteGetGoodsDetail2Source = new RemoteGetGoodsDetail2Source();
    }

    public void getGoodsDetail2(int userID, int merchantID, int goodsID) {
        remoteGetGoodsDetail2Source.getGoodsDetail2(userID, merchantID, goodsID, new GetGoodsDetail2Source.GetGoodsDetail2Callback() {
            @Override
            public void onloaded(CommodityDetailsModel commodityDetailsModel) {
                if (goodsDetail2View != null) {
                    // Two result values are matched: "success" goes to getGoodsDetailSuccess, and
                    // "fail" goes to getGoodsDetailFail with the model's error. A response whose
                    // result is any other string reaches neither method.
                    if (commodityDetailsModel.getResult().equals("success")) {
                        goodsDetail2View.getGoodsDetailSuccess(commodityDetailsModel);
                    } else if (commodityDetailsModel.getResult().equals("fail")){
                        goodsDetail2View.getGoodsDetailFail(commodityDetailsModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (goodsDetail2View != null){
                    goodsDetail2View.getGoodsDetailFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.goodsDetail2View = null;
    }
}
