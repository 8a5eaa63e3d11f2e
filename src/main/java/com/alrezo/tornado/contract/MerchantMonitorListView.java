package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;

/**
 * Declares the callbacks that receive a MonitorListModels result on success or an error string on
 * failure.
 */
public interface MerchantMonitorListView extends BaseView{
    void getMerchantMonitorListSuccess(MonitorListModels merchantMonitorListModel);
    void getMerchantMonitorListFail(String error);
}
