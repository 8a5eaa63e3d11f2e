package com.alrezo.tornado.model.bean.coursesmanager;

import com.alrezo.tornado.model.BaseAbsModel;

import java.util.List;

/**
 * Model of a server reply; holds the fields that the app reads.
 */
public class CoursesOrderModel extends BaseAbsModel {

    private String result;
    private String error;
    /**
     * Null when the reply has no content; read result first to tell a failure from an empty page.
     */
    private List<CoursesManagerContentModel> content;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public List<CoursesManagerContentModel> getContent() {
        return content;
    }
}
