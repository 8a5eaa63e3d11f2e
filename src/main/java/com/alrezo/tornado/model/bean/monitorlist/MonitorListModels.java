package com.alrezo.tornado.model.bean.monitorlist;

import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;

import java.util.List;

/**
 * Data read from the server: a page of monitors (cameras), each a MonitorListModel, as the merchant camera
 * screen, the group-buying camera list and the seller's camera list read them.
 */
public class MonitorListModels extends BaseAbsModel {
    /**
     * The item type lives in the DingchuangDetail package, so a change there also changes this
     * list's parsing.
     */
    private List<MonitorListModel> content;
    private String error;
    private String result;

    public List<MonitorListModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
