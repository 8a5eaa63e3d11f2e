package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class BaseBean extends BaseAbsModel {
    /**
     * Public fields, so they can be set directly as well as read through the getters.
     */
    public String content;
    public String error;

    public String getContent() {
        return content;
    }

    public String getError() {
        return error;
    }
}
