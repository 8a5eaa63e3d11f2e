package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupListModel extends BaseAbsModel {
    private String content;
    private int countNum;
    private String error;
    private String result;

    public String getContent() {
        return content;
    }

    public int getCountNum() {
        return countNum;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
    }
}
