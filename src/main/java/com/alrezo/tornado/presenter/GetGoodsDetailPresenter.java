/*
 * Fetches commodity details for a user, goods and merchant at a position given as longitude and
 * latitude, and passes them to a GoodsDetailView. The request goes through the remote source's
 * getLatestNews with a callback that has three outcomes. A loaded bean goes to
 * getGoodsDetailSuccess, while a failed bean's error text goes to getGoodsDetailFail. The view is
 * held in a local field that the constructor sets and detachPresenter clears.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GoodsDetailView;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteGoodsDetailSource;
import com.alrezo.tornado.model.source.sourceInterface.GoodsDetailSource;

public class GetGoodsDetailPresenter extends BasePresenter<GoodsDetailView> {


    private RemoteGoodsDetailSource remoteGoodsDetailSource;
    private GoodsDetailView goodsDetailView;

    public GetGoodsDetailPresenter(GoodsDetailView goodsDetailView) {

        this.goodsDetailView = goodsDetailView;
        attachPresenter(goodsDetailView);
        remoteGoodsDetailSource = new RemoteGoodsDetailSource();
    }

    public void getGoodsDetail(int userID, int goodsID, int merchantID, double longitude, double latitude) {
        // The arguments go in the order userID, goodsID, merchantID, longitude, latitude, with
        // goodsID ahead of merchantID.
        remoteGoodsDetailSource.getLatestNews(userID, goodsID, merchantID, longitude, latitude, new GoodsDetailSource.GetsaleTypeCallback() {
            @Override
            public void onSaleTypeLoaded(CommodityDetailsBean commodityDetailsBean) {
                // Success is decided by which callback the source chooses; no result string is
                // checked here.
                if (goodsDetailView != null) {
                    goodsDetailView.getGoodsDetailSuccess(commodityDetailsBean);
                }
            }

            @Override
            public void onSaleTypeLoadedFail(CommodityDetailsBean baseModel) {
                if (goodsDetailView != null) {
                    goodsDetailView.getGoodsDetailFail(baseModel.getError());
                }
            }

            // When the source is unavailable the view receives the failure message.
            @Override
            public void onSaleTypeNotAvailable(String error) {
                if (goodsDetailView != null) {
                    goodsDetailView.getGoodsDetailFail(error);
                }
            }
        });
    }


    @Override
    public void detachPresenter() {
        goodsDetailView = null;
    }
}
