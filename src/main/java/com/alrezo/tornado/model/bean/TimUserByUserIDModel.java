package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TimUserByUserIDModel extends BaseAbsModel {
    /**
     * Unlike most replies here, content is a plain string, not a nested bean.
     */
    private String content;
    private String result;
    private String error;

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
