package com.alrezo.tornado.model.bean.collect.dingchuang;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CollectDingchuangModel extends BaseAbsModel {
    /**
     * Null when the reply has no content; items keep the order the server sends.
     */
    private List<DingchuangContentModel> content;
    private String error;
    private String result;

    public List<DingchuangContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
