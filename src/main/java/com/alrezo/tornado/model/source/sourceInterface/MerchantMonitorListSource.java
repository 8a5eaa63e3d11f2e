/*
 * Requests a page of MonitorListModels for a user, sized by pageSize, and reports the model or an
 * error string to its nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;

/**
 * 广商监控商户订单列表
 */
public interface MerchantMonitorListSource {
    interface MerchantMonitorLisSourceCallback {
        void onLoaded(MonitorListModels model);
        void onNotAvailable(String error);
    }
    void getMerchantMonitorList(int pageNum, int userId,int pageSize,
                                MerchantMonitorLisSourceCallback callback);
}
