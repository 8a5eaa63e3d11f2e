/*
 * Fetches one page of a merchant's commodity list, filtered by state, and passes it to a
 * CommodityListView. The request goes through RemoteCommodityListSource. A CommodityBean0 whose
 * result equals "success" reaches getCommodityListSuccess. Any other result forwards the model's
 * error, and an unavailable source forwards its own error string, both to getCommodityListFail.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CommodityListView;
import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.source.remoteSource.RemoteCommodityListSource;
import com.alrezo.model.source.sourceInterface.CommodityListSource;

public class CommodityListPresenter extends BasePresenter<CommodityListView> {
    private RemoteCommodityListSource remoteCommodityListSource;
    private CommodityListView commodityListView;

    public CommodityListPresenter(CommodityListView view) {
        this.commodityListView = view;
        attachPresenter(this.commodityListView);
        remoteCommodityListSource = new RemoteCommodityListSource();
    }

    /**
     * merchantID, state and page reach the source unchanged; their accepted ranges are defined
     * there.
     */
    public void getCommodityList(int merchantID, int state, int page) {
        remoteCommodityListSource.getCommodityListData(merchantID, state, page, new CommodityListSource.CommodityListSourceCallback() {

            @Override
            public void onLoaded(CommodityBean0 model) {
                if (commodityListView != null) {
                    if (model.getResult().equals("success")) {
                        commodityListView.getCommodityListSuccess(model);
                    } else {
                        commodityListView.getCommodityListFail(model.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (commodityListView != null) {
                    commodityListView.getCommodityListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After detach, both callbacks skip the view.
        commodityListView = null;
    }

}
