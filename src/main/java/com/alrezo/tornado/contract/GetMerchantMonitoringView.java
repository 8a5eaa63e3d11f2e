/*
 * Extends BaseView with getSuccess taking a MerchantMonitoringModel and getFail taking a failure
 * message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;

public interface GetMerchantMonitoringView extends BaseView {
    void getSuccess(MerchantMonitoringModel merchantMonitoringModel);

    void getFail(String message);
}
