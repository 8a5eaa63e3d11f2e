package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Data read from the server.
 */
public class GroupListBean extends BaseAbsModel {
    public List<Content> content;
    private int countNum;
    public String error;
    public String result;

    public List<Content> getContent() {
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

    public static class Content extends BaseAbsModel {
    }
}
