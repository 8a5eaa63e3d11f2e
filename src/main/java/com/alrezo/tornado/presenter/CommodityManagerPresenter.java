/*
 * Loads a page of a merchant's commodity data for a given state through
 * RemoteCommdityManagerSource and reports it to a CommodityManagerView. The loaded-model callback
 * tells two result strings apart: "success" goes to the success method, and "fail" goes to the
 * fail method with the model's error. Any other result string calls neither. An unavailable
 * response is reported through the same fail method, and detachPresenter clears the view so late
 * callbacks do nothing.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.CommodityManagerView;
import com.alrezo.tornado.model.bean.CommodityBean0;
import com.alrezo.tornado.model.source.remoteSource.RemoteCommdityManagerSource;
import com.alrezo.tornado.model.source.sourceInterface.CommodityManagerSource;

@Deprecated
public class CommodityManagerPresenter extends BasePresenter<CommodityManagerView> {


    private RemoteCommdityManagerSource remoteCommdityManagerSource;

    private CommodityManagerView commodityManagerView;


    public CommodityManagerPresenter(CommodityManagerView commodityManagerView) {
        this.commodityManagerView = commodityManagerView;

        attachPresenter(commodityManagerView);

        remoteCommdityManagerSource = new RemoteCommdityManagerSource();
    }

    @Override
    public void detachPresenter() {

        // Clearing this reference is what silences the callbacks of requests still in flight.
        this.commodityManagerView = null;
    }

    @Deprecated
    public void getCommodityManagerData(final int MerchantID, final int state, final int page) {

        remoteCommdityManagerSource.getCommodityManagerData(MerchantID, state, page, new CommodityManagerSource.CommodityManagerDataCallback() {
            @Override
            public void onLoaded(CommodityBean0 commodityManagerModel) {

                if (null != commodityManagerView) {

                    // Only the exact strings "success" and "fail" are matched; a result such as
                    // "error" matches neither branch, so the view receives no callback for that
                    // reply.
                    if (commodityManagerModel.getResult().equals("success")) {

                        commodityManagerView.getCommodityManagerDataSuccess(commodityManagerModel);

                    } else if (commodityManagerModel.getResult().equals("fail")) {

                        commodityManagerView.getCommodityManagerDateFail(commodityManagerModel.getError());

                    }
                }


            }

            @Override
            public void onNotAvailable(String msg) {

                if (null != commodityManagerView) {

                    commodityManagerView.getCommodityManagerDateFail(msg);

                }
            }
        });

    }

}
