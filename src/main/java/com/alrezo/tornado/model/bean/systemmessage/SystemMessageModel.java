package com.alrezo.tornado.model.bean.systemmessage;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SystemMessageModel extends BaseAbsModel {
    /**
     * Null, not empty, when the reply carries no content.
     */
    private List<SystemMessageContentModel> content;
    private String error;
    private String result;

    public List<SystemMessageContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
