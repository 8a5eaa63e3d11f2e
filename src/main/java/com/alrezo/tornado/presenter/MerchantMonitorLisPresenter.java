/*
 * Loads one page of a merchant's monitor list, with the page number and page size chosen by the
 * caller, and passes the MonitorListModels to MerchantMonitorListView. A "success" result delivers
 * the model. Any other result, or a source failure, delivers an error string to
 * getMerchantMonitorListFail.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.MerchantMonitorListView;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.source.remoteSource.RemoteMerchantMonitorListSource;
import com.alrezo.tornado.model.source.sourceInterface.MerchantMonitorListSource;

public class MerchantMonitorLisPresenter extends BasePresenter<MerchantMonitorListView> {

    private MerchantMonitorListView merchantMonitorListView;
    private RemoteMerchantMonitorListSource remoteMerchantMonitorListSource;

    public MerchantMonitorLisPresenter(MerchantMonitorListView view) {
        merchantMonitorListView = view;
        attachPresenter(merchantMonitorListView);
        remoteMerchantMonitorListSource = new RemoteMerchantMonitorListSource();
    }

    public void getMerchantMonitorList(int merchantID, int page, int pageSize) {
        // merchantID, page and pageSize go to the source unchanged, and paging values are not
        // checked here.
        remoteMerchantMonitorListSource.getMerchantMonitorList(merchantID, page, pageSize, new MerchantMonitorListSource.MerchantMonitorLisSourceCallback() {
            @Override
            public void onLoaded(MonitorListModels monitorListModel) {
                // The null check drops responses that arrive after detachPresenter, and the result
                // must equal "success" exactly to count as success.
                if (merchantMonitorListView != null) {
                    if (monitorListModel.getResult().equals("success")) {
                        merchantMonitorListView.getMerchantMonitorListSuccess(monitorListModel);
                    } else {
                        merchantMonitorListView.getMerchantMonitorListFail(monitorListModel.getError());
                    }
                }
            }

            @Override
            public void onNotAvailable(String s) {
                if (merchantMonitorListView != null) {
                    merchantMonitorListView.getMerchantMonitorListFail(s);
                }
            }
        });
    }




    @Override
    public void detachPresenter() {
        merchantMonitorListView = null;
    }
}
