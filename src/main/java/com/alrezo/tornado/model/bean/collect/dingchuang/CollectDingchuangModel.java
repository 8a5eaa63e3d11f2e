package com.alrezo.tornado.model.bean.collect.dingchuang;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CollectDingchuangModel extends BaseAbsModel {
    private String error;
    private String result;

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
