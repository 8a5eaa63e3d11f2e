/*
 * Fetches merchant monitoring data with no arguments, returning a MerchantMonitoringModel through
 * MyBaseCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface RemoteGetMerchantMonitoringSource {
    void getMerchantMonitoring(MyBaseCallback<MerchantMonitoringModel> callback);
}
