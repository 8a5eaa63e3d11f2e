package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ExpressDeliveryInfoByNumModel extends BaseAbsModel {
    private String content;
    private String errCode;
    private String error;
    private String result;

    public String getContent() {
        return content;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
