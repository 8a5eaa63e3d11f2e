/*
 * Loads a page of a merchant's commodities for the deprecated commodity-manager screen and reports
 * the result to a CommodityManagerView. It calls RemoteCommdityManagerSource with the same
 * merchantID, state and page arguments as the list presenter.
 */
package com.alrezo.presenter;

import com.alrezo.contract.CommodityManagerView;
import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.source.remoteSource.RemoteCommdityManagerSource;
import com.alrezo.model.source.sourceInterface.CommodityManagerSource;

/**
 * @description:商品管理界面的Presenter
 **/
@Deprecated
public class CommodityManagerPresenter extends BasePresenter<CommodityManagerView> {
    private RemoteCommdityManagerSource remoteCommdityManagerSource;
    private CommodityManagerView commodityManagerView;

    public CommodityManagerPresenter(CommodityManagerView view) {
        this.commodityManagerView = view;
        attachPresenter(commodityManagerView);
        remoteCommdityManagerSource = new RemoteCommdityManagerSource();
    }

    @Deprecated
    public void getCommodityManagerData(int merchantID, int state, int page) {
        remoteCommdityManagerSource.getCommodityManagerData(merchantID, state, page, new CommodityManagerSource.CommodityManagerDataCallback() {
            @Override
            public void onLoaded(CommodityBean0 model) {
                if (commodityManagerView != null) {
                    // Results are matched against two exact strings. "success" calls the success
                    // method and "fail" calls getCommodityManagerDateFail; any other value,
                    // including a different letter case, leaves the view with no callback.
                    if (model.getResult().equals("success")) {
                        commodityManagerView.getCommodityManagerDataSuccess(model);
                    } else if (model.getResult().equals("fail")) {
                        commodityManagerView.getCommodityManagerDateFail(model.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {
                // Source-level failures use the same fail method as a "fail" result, so in both
                // cases the view receives only an error string.
                if (commodityManagerView != null) {
                    commodityManagerView.getCommodityManagerDateFail(error);
                }

            }
        });
    }

    @Override
    public void detachPresenter() {
        commodityManagerView = null;
    }
}
