package com.alrezo.tornado.model.bean.collect.news;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CollectNewsModel extends BaseAbsModel {
    /**
     * Null when the reply carries no content, which differs from an empty list.
     */
    private List<NewsContentModel> content;
    private String error;
    private String result;

    public List<NewsContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
