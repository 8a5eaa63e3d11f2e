package com.alrezo.tornado.model.bean.reportreason;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ReportReasonContentModel extends BaseAbsModel {
    /**
     * Plain text here, unlike the list named content in ReportReasonModel.
     */
    private String content;
    /**
     * 0 when omitted from the reply.
     */
    private int informCategoryID;

    public String getContent() {
        return content;
    }

    public int getInformCategoryID() {
        return informCategoryID;
    }
}
