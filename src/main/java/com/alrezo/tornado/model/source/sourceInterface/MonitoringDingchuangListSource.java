/*
 * Fetches a page of MonitorListModels filtered by a status string, the same model type
 * MerchantMonitorListSource returns; the nested callback carries the model or an error.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;

/**
 * 获取正在订船的订单列表
 */

public interface MonitoringDingchuangListSource {
    void getMonitoringDingchuangList(int pageNum, String status,
                                     MonitoringDingchuangListSourceCallback callback);

    interface MonitoringDingchuangListSourceCallback {
        void onLoaded(MonitorListModels model);
        void onNotAvailable(String error);
    }
}
