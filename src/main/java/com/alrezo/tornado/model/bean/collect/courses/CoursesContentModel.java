package com.alrezo.tornado.model.bean.collect.courses;

import java.io.Serializable;

/**
 * A collected course, as the collected-courses list reads it; collectValid 0 means the course can
 * still be entered.
 */
public class CoursesContentModel implements Serializable {
    private int courseID;
    private int teacherID;
    private String title;
    private String courseImg;
    /**
     * Only 0 means the course can still be entered; an omitted field also parses as 0 and so reads
     * as enterable.
     */
    private int collectValid;

    public int getCourseID() {
        return courseID;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public int getCollectValid() {
        return collectValid;
    }
}
