package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SuyuanAreaListModel extends BaseAbsModel {
    private String list;
    private String name;

    public String getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
