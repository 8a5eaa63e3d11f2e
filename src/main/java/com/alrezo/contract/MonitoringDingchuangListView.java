/*
 * Failure callback takes a message, and success takes a MonitorListModel, the same type
 * MerchantMonitorListView uses.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.monitorlist.MonitorListModel;

public interface MonitoringDingchuangListView extends BaseView {
    void getMonitoringDingchuangListFail(String msg);

    void getMonitoringDingchuangListSuccess(MonitorListModel result);
}
