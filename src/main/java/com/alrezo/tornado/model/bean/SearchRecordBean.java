package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class SearchRecordBean extends BaseAbsModel {
    private String recordList;

    public String getRecordList() {
        return recordList;
    }

    public void setRecordList(String recordList) {
        this.recordList = recordList;
    }

    public static class RecordBean extends BaseAbsModel {
    }
}
