package com.alrezo.tornado.model.bean.reportreason;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ReportReasonModel extends BaseAbsModel {
    private String content;
    private String error;
    private String result;

    public String getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
