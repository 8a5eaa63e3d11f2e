package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Data read from the server.
 */
public class chatuserdata extends BaseAbsModel {

    public static class ChatUserDataContentModel extends BaseAbsModel {
    }

    public static class ChatUserDataModel extends BaseAbsModel {
    }
}
