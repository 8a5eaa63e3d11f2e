package com.alrezo.tornado.model.bean.authresult;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class AuthResultModel extends BaseAbsModel {
    private List<AuthResultContentModel> content;
    private String error;
    private String result;

    public List<AuthResultContentModel> getContent() {
        return content;
    }

    /**
     * The only setter in this class. It replaces the list outright, so passing null clears it.
     */
    public void setContent(List<AuthResultContentModel> content) {
        this.content = content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
