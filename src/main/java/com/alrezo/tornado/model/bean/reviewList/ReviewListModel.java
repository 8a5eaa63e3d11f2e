package com.alrezo.tornado.model.bean.reviewList;

import com.alrezo.tornado.model.BaseAbsModel;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class ReviewListModel extends BaseAbsModel {
    private ReviewListContentModel content;
    private String error;
    private String result;

    public ReviewListContentModel getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
