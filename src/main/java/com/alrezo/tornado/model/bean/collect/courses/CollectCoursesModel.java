package com.alrezo.tornado.model.bean.collect.courses;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CollectCoursesModel extends BaseAbsModel {
    /**
     * Null, not empty, when the reply carries no content; check before iterating.
     */
    private List<CoursesContentModel> content;
    private String error;
    private String result;

    public List<CoursesContentModel> getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
