package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetAnnouncementModel extends BaseAbsModel {
    /**
     * The content is a flat list; each item is one announcement.
     */
    private List<ContentBean> content;
    private String error;
    private String result;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        /**
         * An int, so an announcement without an id reads as 0, not null.
         */
        private int keyID;
        private String title;

        public int getKeyID() {
            return keyID;
        }

        public String getTitle() {
            return title;
        }
    }
}
