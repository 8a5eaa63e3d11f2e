package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Data read from the server.
 */
public class SearchRecordBean extends BaseAbsModel {
    private List<RecordListBean> recordList;

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    public static class RecordBean extends BaseAbsModel {
    }

    public static class RecordListBean extends BaseAbsModel {
    }
}
