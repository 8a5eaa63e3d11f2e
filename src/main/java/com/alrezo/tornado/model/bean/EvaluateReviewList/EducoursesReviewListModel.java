package com.alrezo.tornado.model.bean.EvaluateReviewList;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EducoursesReviewListModel extends BaseAbsModel {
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
        private int badReviewCount;
        private List<DataBean> data;
        private int goodReviewCount;
        private String goodReviewRate;
        private int justSoSoReviewCount;
        private int reviewCount;

        public int getBadReviewCount() {
            return badReviewCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getGoodReviewCount() {
            return goodReviewCount;
        }

        public String getGoodReviewRate() {
            return goodReviewRate;
        }

        public int getJustSoSoReviewCount() {
            return justSoSoReviewCount;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public static class DataBean extends BaseAbsModel {
        }
    }
}
