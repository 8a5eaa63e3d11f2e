package com.alrezo.tornado.model.bean.chatuserdata;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ChatUserDataModel extends BaseAbsModel {
    /**
     * Filled by field name when the reply is parsed, so renaming a field loses its value.
     */
    private List<ChatUserDataContentModel> content;
    private String error;
    private String result;

    public List<ChatUserDataContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
