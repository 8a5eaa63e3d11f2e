/*
 * Loads a page of a shop's goods list filtered by type, merchant, name, sale type and ordering,
 * and passes the ShopDetailsBean or an error to the view. The view is kept in a field set before
 * attachPresenter and cleared in detachPresenter. Each callback checks that field, so late replies
 * are skipped.
 */
package com.alrezo.presenter;

import com.alrezo.contract.GetShopGoodsListView;
import com.alrezo.model.bean.ShopDetailsBean;
import com.alrezo.model.source.remoteSource.RemoteGetShopGoodsListSource;
import com.alrezo.model.source.sourceInterface.GetShopGoodsListSource;

public class GetShopGoodsListPresenter extends BasePresenter<GetShopGoodsListView> {
    private GetShopGoodsListView mGetShopGoodsListView;
    /**
     * model
     */
    private RemoteGetShopGoodsListSource mRemoteGetShopGoodsListSource;

    public GetShopGoodsListPresenter(GetShopGoodsListView getShopGoodsListView) {
        this.mGetShopGoodsListView = getShopGoodsListView;
        mRemoteGetShopGoodsListSource = new RemoteGetShopGoodsListSource();
        attachPresenter(mGetShopGoodsListView);
    }

    /**
     * All nine arguments are forwarded unchanged to the source in the same order. typeId is an
     * int, while typeId2 and merchantID are passed as strings.
     */
    public void getShopGoodsList(int userID, int typeId, String typeId2, String merchantID, String goodsName, String saleType, String order, String sort, int page
    ) {
        mRemoteGetShopGoodsListSource.getShopGoodsList(userID, typeId, typeId2, merchantID, goodsName, saleType, order, sort, page, new GetShopGoodsListSource.GetShopGoodsListCallback() {
            @Override
            public void onLoaded(ShopDetailsBean shopDetailsBean) {
                if (mGetShopGoodsListView != null) {
                    // Reads the public result and error fields directly rather than through
                    // getters.
                    if (shopDetailsBean.result.equals("success"))
                        mGetShopGoodsListView.getListSuccess(shopDetailsBean);
                    else if (shopDetailsBean.result.equals("fail")) {
                        mGetShopGoodsListView.getListFail(shopDetailsBean.error);
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (mGetShopGoodsListView != null) {
                    mGetShopGoodsListView.getListFail(error);
                }
            }
        });

    }

    /**
     * After this the view field is null, so any reply still arriving is discarded.
     */
    @Override
    public void detachPresenter() {
        this.mGetShopGoodsListView = null;
    }
}
