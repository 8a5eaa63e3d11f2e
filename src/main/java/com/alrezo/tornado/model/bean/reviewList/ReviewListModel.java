package com.alrezo.tornado.model.bean.reviewList;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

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

    /**
     * The server sends reviews already split into three lists; nothing here groups them.
     */
    public static class ContentBean extends BaseAbsModel {
        /**
         * Each of the three lists may be null on its own when the server leaves it out.
         */
        private List<ReviewListContentReviewModel> chaPing;
        private List<ReviewListContentReviewModel> haoPing;
        private List<ReviewListContentReviewModel> zhongPing;

        public List<ReviewListContentReviewModel> getChaPing() {
            return chaPing;
        }

        public List<ReviewListContentReviewModel> getHaoPing() {
            return haoPing;
        }

        public List<ReviewListContentReviewModel> getZhongPing() {
            return zhongPing;
        }
    }
}
