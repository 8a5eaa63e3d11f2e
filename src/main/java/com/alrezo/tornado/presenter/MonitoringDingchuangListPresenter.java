/*
 * Loads one page of a monitoring list filtered by a keyword through a remote source and hands the
 * result to a view held in a local field that is also registered with the base class. A
 * MonitorListModels result of "success" goes whole to getMonitoringDingchuangListSuccess. Any
 * other result sends its error text to getMonitoringDingchuangListFail, as does a source outage.
 * Clearing the field in detachPresenter makes later replies no-ops.
 */
package com.alrezo.tornado.presenter;

import com.alrezo.tornado.contract.MonitoringDingchuangListView;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.source.remoteSource.RemoteMonitoringDingchuangListSource;
import com.alrezo.tornado.model.source.sourceInterface.MonitoringDingchuangListSource;

public class MonitoringDingchuangListPresenter extends BasePresenter<MonitoringDingchuangListView> {

    private MonitoringDingchuangListView monitoringDingchuangListView;
    private RemoteMonitoringDingchuangListSource remoteMonitoringDingchuangListSource;

    public MonitoringDingchuangListPresenter(MonitoringDingchuangListView monitoringDingchuangListView) {
        this.monitoringDingchuangListView = monitoringDingchuangListView;
        attachPresenter(monitoringDingchuangListView);
        remoteMonitoringDingchuangListSource = new RemoteMonitoringDingchuangListSource();
    }

    /**
     * page and keyword are forwarded unchanged. The presenter keeps no paging state, so the caller
     * chooses which page to ask for and how to merge each page into what it already shows.
     */
    public void getMonitoringDingchuangList(int page, String keyword){
        remoteMonitoringDingchuangListSource.getMonitoringDingchuangList(page, keyword, new MonitoringDingchuangListSource.MonitoringDingchuangListSourceCallback() {
            @Override
            public void onLoaded(MonitorListModels monitorListModel) {
                if (monitoringDingchuangListView != null) {
                    // A non-"success" result is treated as a failure even though the list model
                    // was delivered.
                    if (monitorListModel.getResult().equals("success"))
                        monitoringDingchuangListView.getMonitoringDingchuangListSuccess(monitorListModel);
                    else
                        monitoringDingchuangListView.getMonitoringDingchuangListFail(monitorListModel.getError());
                }
            }

            @Override
            public void onNotAvailable(String error) {
                if (monitoringDingchuangListView != null)
                    monitoringDingchuangListView.getMonitoringDingchuangListFail(error);
            }
        });
    }

    @Override
    public void detachPresenter() {
        monitoringDingchuangListView = null;
    }
}
