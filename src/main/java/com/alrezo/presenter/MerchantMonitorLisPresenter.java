/*
 * Loads a page of order-monitoring entries for one merchant through
 * RemoteMerchantMonitorListSource and delivers it to a MerchantMonitorListView.
 * getMerchantMonitorList forwards the merchant id, page and page size. The callback sends the full
 * MonitorListModel to the success method when the result is "success". Any other result, or a
 * transport failure, goes to the fail method, and detachPresenter clears the view so pending
 * callbacks do nothing.
 */
package com.alrezo.presenter;

import com.alrezo.contract.MerchantMonitorListView;
import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.model.source.remoteSource.RemoteMerchantMonitorListSource;
import com.alrezo.model.source.sourceInterface.MerchantMonitorListSource;

/**
 * des:订单监控
 */

public class MerchantMonitorLisPresenter extends BasePresenter<MerchantMonitorListView> {
    private MerchantMonitorListView merchantMonitorListView;
    private RemoteMerchantMonitorListSource remoteMerchantMonitorListSource;

    public MerchantMonitorLisPresenter(MerchantMonitorListView merchantMonitorListView) {
        this.merchantMonitorListView = merchantMonitorListView;
        attachPresenter(this.merchantMonitorListView);
        remoteMerchantMonitorListSource = new RemoteMerchantMonitorListSource();
    }

    /**
     * page and pageSize are sent as given and no paging state is kept here, so the caller decides
     * which page comes next and when the list has ended.
     */
    public void getMerchantMonitorList(int merchantID,int page,int pageSize) {
        remoteMerchantMonitorListSource.getMerchantMonitorList(merchantID, page, pageSize, new MerchantMonitorListSource.MerchantMonitorLisSourceCallback() {
            @Override
            public void onLoaded(MonitorListModel monitorListModel) {
                if (merchantMonitorListView==null){
                    return;
                }else {
                    if (monitorListModel.getResult().equals("success")){
                        merchantMonitorListView.getMerchantMonitorListSuccess(monitorListModel);
                    }else {
                        // A server reply that is not "success" and a transport failure both end in
                        // getMerchantMonitorListFail; only the source of the message differs.
                        merchantMonitorListView.getMerchantMonitorListFail(monitorListModel.getError());
                    }
                }

            }

            @Override
            public void onNotAvailable(String error) {
                if (merchantMonitorListView==null){
                    return;
                }else {
                    merchantMonitorListView.getMerchantMonitorListFail(error);
                }
            }
        });
    }

    @Override
    public void detachPresenter() {
        // After this the null check at the start of each callback makes it return at once.
        merchantMonitorListView=null;
    }
}
