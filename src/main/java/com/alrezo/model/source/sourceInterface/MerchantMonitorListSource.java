/*
 * Declares one paged fetch returning MonitorListModel, the same model as
 * MonitoringDingchuangListSource, although content here is an int, not a String.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.monitorlist.MonitorListModel;

public interface MerchantMonitorListSource {
    void getMerchantMonitorList(int page, int content,int type, MerchantMonitorLisSourceCallback callback);

    interface MerchantMonitorLisSourceCallback {
        void onLoaded(MonitorListModel monitorListModel);

        void onNotAvailable(String msg);
    }
}
