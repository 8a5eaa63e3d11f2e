package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class OrderListModel extends BaseAbsModel {
    private String content;

    public String getContent() {
        return content;
    }

    public static class ContentBean extends BaseAbsModel {
    }
}
