package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GroupInfoModel extends BaseAbsModel {
    /**
     * Reuses GroupListBean.Content, so a single group has the same shape as a row of the group
     * list.
     */
    private GroupListBean.Content content;
    private String error;
    private String result;

    public GroupListBean.Content getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
