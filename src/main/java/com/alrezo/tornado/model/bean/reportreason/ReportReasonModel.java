package com.alrezo.tornado.model.bean.reportreason;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ReportReasonModel extends BaseAbsModel {
    /**
     * Null when omitted; each item pairs a reason text with an informCategoryID.
     */
    private List<ReportReasonContentModel> content;
    private String error;
    private String result;

    public List<ReportReasonContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
