package com.alrezo.tornado.model.bean.GetAdvContent;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AdvModel extends BaseAbsModel {
    /**
     * The content is a single model here, not a list as in AdvListModel. It is read-only, since
     * there are no setters.
     */
    private AdvContentModel content;
    private String error;
    private String result;

    public AdvContentModel getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
