/*
 * getLogisticsSuccess and getHeaderLogisticsSuccess take the same list of
 * LogisticesModel.ContentBean.DataBean, so the method called marks which list it is.
 * searchLogisticsSuccess takes a SearchLogisticesModel, and getLogisticsFail takes a message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.LogisticesModel;
import com.alrezo.model.bean.SearchLogisticesModel;

import java.util.List;

public interface LogisticsView extends BaseView {

    void getLogisticsSuccess(List<LogisticesModel.ContentBean.DataBean> list);

    void getHeaderLogisticsSuccess(List<LogisticesModel.ContentBean.DataBean> list);

    void getLogisticsFail(String msg);

    void searchLogisticsSuccess(SearchLogisticesModel searchLogisticesModel);

}
