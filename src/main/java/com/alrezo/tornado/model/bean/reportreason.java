package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class reportreason extends BaseAbsModel {

    public static class ReportReasonContentModel extends BaseAbsModel {
    }

    public static class ReportReasonModel extends BaseAbsModel {
    }
}
