/*
 * Callback pair: getFail takes an error message, and getSuccess takes a MerchantMonitoringModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.DingchuangDetail.MerchantMonitoringModel;

public interface GetMerchantMonitoringView extends BaseView {

    void getFail(String msg);
    void getSuccess(MerchantMonitoringModel model);


}
