/*
 * Requests commodity details for a user, goods and merchant, plus a longitude and latitude, and
 * hands them to a GoodsDetailView. Here the source itself decides success: its callback has
 * separate loaded, loaded-fail and not-available methods, so this class compares no result string.
 * detachPresenter nulls the stored view, so answers arriving later are dropped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GoodsDetailView;
import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.model.source.remoteSource.RemoteGoodsDetailSource;
import com.alrezo.model.source.sourceInterface.GoodsDetailSource;

public class GetGoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    private GoodsDetailView goodsDetailView;
    private RemoteGoodsDetailSource remoteGoodsDetailSource;



    public GetGoodsDetailPresenter(GoodsDetailView goodsDetailView) {
        this.goodsDetailView = goodsDetailView;
        attachPresenter(this.goodsDetailView);
        remoteGoodsDetailSource = new RemoteGoodsDetailSource();
    }


    /**
     * Goods ID comes before merchant ID here, and the values go to getLatestNews in exactly the
     * received order, followed by longitude and latitude; swapping two ints at a call site would
     * not be caught by the compiler.
     */
    public void getGoodsDetail(int userID, int goodsID, int merchantID, double longitude, double latitude) {
        remoteGoodsDetailSource.getLatestNews(userID, goodsID, merchantID, longitude, latitude, new GoodsDetailSource.GetsaleTypeCallback() {
            @Override
            public void onSaleTypeLoaded(CommodityDetailsBean commodityDetailsBean) {
                if (goodsDetailView != null){
                    goodsDetailView.getGoodsDetailSuccess(commodityDetailsBean);
                }
            }

            @Override
            public void onSaleTypeLoadedFail(CommodityDetailsBean commodityDetailsBean) {
                if (goodsDetailView != null){
                    goodsDetailView.getGoodsDetailFail(commodityDetailsBean.getError());
                }
            }

            @Override
            public void onSaleTypeNotAvailable(String error) {
                // When the source is unavailable the view receives the failure message.
                if (goodsDetailView != null){
                    goodsDetailView.getGoodsDetailFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        this.goodsDetailView = null;
    }
}
