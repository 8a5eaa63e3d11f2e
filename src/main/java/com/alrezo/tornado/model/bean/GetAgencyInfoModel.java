package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class GetAgencyInfoModel extends BaseAbsModel {
    /**
     * The user sits two levels down: content.content holds the name and the picture.
     */
    private ContentBeanX content;
    private String error;
    private String result;

    public ContentBeanX getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    /**
     * A wrapper only: its single field is the next content level.
     */
    public static class ContentBeanX extends BaseAbsModel {
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }
    }

    /** The agency's user: name and picture. */
    public static class ContentBean extends BaseAbsModel {
        private String userImage;
        private String userName;

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }
    }
}
