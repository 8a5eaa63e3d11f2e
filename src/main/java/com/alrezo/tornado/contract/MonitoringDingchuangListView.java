/*
 * Declares the callbacks that receive a MonitorListModels result on success or an error string on
 * failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;

public interface MonitoringDingchuangListView extends BaseView{
    void getMonitoringDingchuangListSuccess(MonitorListModels monitorListModels);
    void getMonitoringDingchuangListFail(String error);
}
