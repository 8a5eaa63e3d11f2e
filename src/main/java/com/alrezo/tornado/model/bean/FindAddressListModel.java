package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class FindAddressListModel extends BaseAbsModel {
    private String content;
    private String error;
    private String result;

    public String getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
    }

    public static class ContentBeanX extends BaseAbsModel {

        public static class ContentBean extends BaseAbsModel {
        }
    }
}
