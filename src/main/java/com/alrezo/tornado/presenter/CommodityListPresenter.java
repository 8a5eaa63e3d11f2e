/*
 * Fetches one page of a merchant's commodity list, filtered by a state value, through
 * RemoteCommodityListSource and hands the outcome to a CommodityListView. The callback first
 * checks that the view is still attached. It then calls the success method when the model's result
 * equals "success", and the fail method with the model's error text otherwise. An unavailable
 * response goes to the same fail method with the source's message.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CommodityListView;
import com.alrezo.tornado.model.bean.CommodityBean0;
import com.alrezo.tornado.model.source.remoteSource.RemoteCommodityListSource;
import com.alrezo.tornado.model.source.sourceInterface.CommodityListSource;

public class CommodityListPresenter extends BasePresenter<CommodityListView> {

    private RemoteCommodityListSource remoteCommodityListSource;

    private CommodityListView commodityListView;

    public CommodityListPresenter(CommodityListView commodityListView) {
        this.commodityListView = commodityListView;

        attachPresenter(commodityListView);

        remoteCommodityListSource = new RemoteCommodityListSource();
    }

    @Override
    public void detachPresenter() {

        // After this, callbacks of pending requests find null and stay silent.
        this.commodityListView = null;
    }

    /**
     * MerchantID, state and page are passed to the source unchanged; nothing is validated here.
     */
    public void getCommodityList(int MerchantID, int state, int page) {

        remoteCommodityListSource.getCommodityListData(MerchantID, state, page, new CommodityListSource.CommodityListSourceCallback() {
            @Override
            public void onLoaded(CommodityBean0 commodityListModel) {

                if (null != commodityListView) {

                    if (commodityListModel.getResult().equals("success")) {

                        commodityListView.getCommodityListSuccess(commodityListModel);

                    } else {

                        commodityListView.getCommodityListFail(commodityListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String msg) {

                if (null != commodityListView) {

                    commodityListView.getCommodityListFail(msg);
                }
            }
        });

    }

}
