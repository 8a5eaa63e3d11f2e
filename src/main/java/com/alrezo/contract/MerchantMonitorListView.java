/*
 * Failure callback takes a message, and success takes a MonitorListModel, as
 * MonitoringDingchuangListView's does.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.monitorlist.MonitorListModel;

public interface MerchantMonitorListView extends BaseView {
    void getMerchantMonitorListFail(String msg);

    void getMerchantMonitorListSuccess(MonitorListModel result);
}
