package com.alrezo.tornado.model.bean.ShouHouManager;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class SomeReasonModel extends BaseAbsModel {
    // The reasons offered to pick from.
    private List<String> content;
    /**
     * result and error stay null when the reply omits them. Check result before reading content.
     */
    private String error;
    private String result;

    public List<String> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
