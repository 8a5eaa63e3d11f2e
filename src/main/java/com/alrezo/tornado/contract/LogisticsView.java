package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.LogisticesModel;
import com.alrezo.tornado.model.bean.SearchLogisticesModel;

import java.util.List;

/**
 * Declares callbacks for logistics list, header list and search results, plus one failure
 * callback.
 */
public interface LogisticsView extends BaseView{
    /**
     * Both list callbacks receive the same nested DataBean list type, so the method called tells
     * main-list data from header data.
     */
    void getLogisticsSuccess(List<LogisticesModel.ContentBean.DataBean> logisticesModel);
    void getHeaderLogisticsSuccess(List<LogisticesModel.ContentBean.DataBean> logisticesModel);
    void searchLogisticsSuccess(SearchLogisticesModel searchLogisticesModel);
    /**
     * This is the only failure callback, shared by all three success paths.
     */
    void getLogisticsFail(String error);
}
