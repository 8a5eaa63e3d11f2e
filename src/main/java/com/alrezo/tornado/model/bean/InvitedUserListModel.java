package com.alrezo.tornado.model.bean;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class InvitedUserListModel extends BaseAbsModel {
    private java.util.List<ContentBean> content;
    /**
     * This count arrives on its own, so it need not equal content.size(). Being an int, it reads 0
     * when absent.
     */
    private int countNum;
    private String error;
    private String result;

    public java.util.List<ContentBean> getContent() {
        return content;
    }

    public int getCountNum() {
        return countNum;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }


    public static class ContentBean extends BaseAbsModel {
        private int userID;
        private String userName;
        private String userImg;
        /**
         * Kept as the server's text. Nothing here parses it.
         */
        private String createtime;

        public int getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
