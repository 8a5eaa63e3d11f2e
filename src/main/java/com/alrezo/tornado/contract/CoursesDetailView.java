/*
 * Success hands the view a CoursesModel, and failure hands it a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.CoursesModel;

public interface CoursesDetailView extends BaseView {
    void getCoursesDetaiSuccess(CoursesModel list);

    void getCoursesDetaiFail(String msg);
}
