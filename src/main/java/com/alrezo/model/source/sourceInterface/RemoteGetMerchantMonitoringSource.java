/*
 * Declares one argument-free fetch delivering a MerchantMonitoringModel through MyBaseCallback;
 * the callback is the only thing passed.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.model.source.MyBaseCallback;

public interface RemoteGetMerchantMonitoringSource {
    void getMerchantMonitoring(MyBaseCallback<MerchantMonitoringModel> callback);
}
