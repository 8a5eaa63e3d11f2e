package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class MailListBean extends BaseAbsModel {
    public String img;
    public String name;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
