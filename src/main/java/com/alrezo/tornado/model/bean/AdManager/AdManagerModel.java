package com.alrezo.tornado.model.bean.AdManager;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AdManagerModel extends BaseAbsModel {
    /**
     * A list that may be null or empty; check both before reading an element.
     */
    private List<AdManagerContentModel> content;
    private String error;
    private String result;

    public List<AdManagerContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
