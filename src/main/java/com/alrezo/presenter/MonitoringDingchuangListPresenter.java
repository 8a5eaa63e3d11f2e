/*
 * Requests one page of the monitoring list, filtered by a keyword, from the remote source and
 * hands the result to the view. The constructor stores the view, attaches it via attachPresenter
 * and builds the source. The anonymous callback reads the stored view field, which detachPresenter
 * sets to null so that replies arriving afterwards are discarded. Success and failure each map to
 * one view method.
 */
package com.alrezo.presenter;

import com.alrezo.contract.MonitoringDingchuangListView;
import com.alrezo.model.bean.monitorlist.MonitorListModel;
import com.alrezo.model.source.remoteSource.RemoteMonitoringDingchuangListSource;
import com.alrezo.model.source.sourceInterface.MonitoringDingchuangListSource;

public class MonitoringDingchuangListPresenter extends BasePresenter<MonitoringDingchuangListView> {
    private MonitoringDingchuangListView monitoringDingchuangListView;
    private RemoteMonitoringDingchuangListSource remoteMonitoringDingchuangListSource;

    public MonitoringDingchuangListPresenter(MonitoringDingchuangListView monitoringDingchuangListView) {
        this.monitoringDingchuangListView = monitoringDingchuangListView;
        attachPresenter(this.monitoringDingchuangListView);
        remoteMonitoringDingchuangListSource = new RemoteMonitoringDingchuangListSource();
    }

    /**
     * page and keyword are forwarded unchanged. The view receives the whole MonitorListModel, so
     * any paging is handled by the caller.
     */
    public void getMonitoringDingchuangList(int page, String keyword) {
        this.remoteMonitoringDingchuangListSource.getMonitoringDingchuangList(page, keyword, new MonitoringDingchuangListSource.MonitoringDingchuangListSourceCallback() {
            public void onLoaded(MonitorListModel monitorListModel) {
                if (MonitoringDingchuangListPresenter.this.monitoringDingchuangListView != null) {
                    // Exactly "success" delivers the model. Any other result sends the model's
                    // error text to the fail method.
                    if (monitorListModel.getResult().equals("success")) {
                        MonitoringDingchuangListPresenter.this.monitoringDingchuangListView.getMonitoringDingchuangListSuccess(monitorListModel);
                    } else {
                        MonitoringDingchuangListPresenter.this.monitoringDingchuangListView.getMonitoringDingchuangListFail(monitorListModel.getError());
                    }
                }
            }

            // Network-level errors use the same fail method as a non-success result.
            public void onNotAvailable(String error) {
                if (MonitoringDingchuangListPresenter.this.monitoringDingchuangListView != null) {
                    MonitoringDingchuangListPresenter.this.monitoringDingchuangListView.getMonitoringDingchuangListFail(error);
                }
            }
        });
    }

    /**
     * Nulling the field makes the callbacks skip the view.
     */
    public void detachPresenter() {
        this.monitoringDingchuangListView = null;
    }
}
