package com.alrezo.tornado.model;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class TIMUserModel extends BaseAbsModel {
    /**
     * There are no setters or constructor, so the fields get values only by deserializing a reply.
     * Every getter may return null.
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

    /**
     * The same rule applies here: this class is read-only to the app, and any field may be null.
     */
    public static class ContentBean extends BaseAbsModel {
        private String timUser;
        private String userImage;
        private String userName;
        private String userPhone;

        public String getTimUser() {
            return timUser;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }
    }
}
