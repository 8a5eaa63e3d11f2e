/*
 * Requests a filtered, paged goods list from RemoteGetShopGoodsListSource and reports it to a
 * GetShopGoodsListView kept in its own field. The nine arguments go to the source unchanged,
 * followed by a callback that reads the public result and error fields of ShopDetailsBean.
 * "success" goes to getListSuccess, while "fail" and unavailable-source errors go to getListFail.
 * detachPresenter nulls the field, so late responses are dropped.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.GetShopGoodsListView;
import com.alrezo.tornado.model.bean.ShopDetailsBean;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetShopGoodsListSource;
import com.alrezo.tornado.model.source.sourceInterface.GetShopGoodsListSource;

public class GetShopGoodsListPresenter extends BasePresenter<GetShopGoodsListView> {

        private GetShopGoodsListView mGetShopGoodsListView;
        private RemoteGetShopGoodsListSource mRemoteGetShopGoodsListSource;


        public GetShopGoodsListPresenter(GetShopGoodsListView view) {
                this.mGetShopGoodsListView = view;
                mRemoteGetShopGoodsListSource = new RemoteGetShopGoodsListSource();
                attachPresenter(this.mGetShopGoodsListView);
        }

        /**
         * typeId is an int while typeId2 and merchantID are Strings; all of them are forwarded as
         * given, with no conversion.
         */
        public void getShopGoodsList(int userID, int typeId, String typeId2, String merchantID, String goodsName, String saleType, String order, String sort, int page) {
                mRemoteGetShopGoodsListSource.getShopGoodsList(userID, typeId, typeId2, merchantID, goodsName, saleType, order, sort, page, new GetShopGoodsListSource.GetShopGoodsListCallback() {
                        @Override
                        public void onLoaded(ShopDetailsBean res) {
                                if (mGetShopGoodsListView != null) {
                                        if (res.result.equals("success")) {
                                                mGetShopGoodsListView.getListSuccess(res);
                                        } else if (res.result.equals("fail")) {
                                                mGetShopGoodsListView.getListFail(res.error);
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

        @Override
        public void detachPresenter() {
                this.mGetShopGoodsListView = null;
        }
}
