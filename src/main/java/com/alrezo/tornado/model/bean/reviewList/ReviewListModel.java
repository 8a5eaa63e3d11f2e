package com.alrezo.tornado.model.bean.reviewList;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ReviewListModel extends BaseAbsModel {
    private ContentBean content;
    private String error;
    private String result;

    public ContentBean getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class ContentBean extends BaseAbsModel {
        private String chaPing;
        private String haoPing;
        private String zhongPing;

        public String getChaPing() {
            return chaPing;
        }

        public String getHaoPing() {
            return haoPing;
        }

        public String getZhongPing() {
            return zhongPing;
        }
    }
}
