/*
 * Declares a paged fetch with a String content filter, delivering through its own callback the
 * same MonitorListModel type as MerchantMonitorListSource.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.monitorlist.MonitorListModel;

public interface MonitoringDingchuangListSource {
    void getMonitoringDingchuangList(int page, String content, MonitoringDingchuangListSourceCallback callback);
    interface MonitoringDingchuangListSourceCallback {
        void onLoaded(MonitorListModel monitorListModel);

        void onNotAvailable(String msg);
    }
}
