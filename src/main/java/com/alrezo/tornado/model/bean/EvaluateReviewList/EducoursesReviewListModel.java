package com.alrezo.tornado.model.bean.EvaluateReviewList;

import com.alrezo.tornado.model.BaseAbsModel;


/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class EducoursesReviewListModel extends BaseAbsModel {
    /**
     * Stays null when the reply carries no content, so read result and check content for null
     * first.
     */
    private EducoursesReviewListContentModel content;
    private String error;
    private String result;

    public EducoursesReviewListContentModel getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
