package com.alrezo.tornado.model.bean.DingchuangDetail;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class DingchuangDetailModel extends BaseAbsModel {
    /**
     * content stays null when the reply carries no detail object, so check it before use.
     */
    private DingchuangDetailContentModel content;
    private String error;
    private String result;

    public DingchuangDetailContentModel getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
