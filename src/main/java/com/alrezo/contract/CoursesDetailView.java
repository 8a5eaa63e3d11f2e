/*
 * Course detail callbacks: a CoursesModel on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.CoursesModel;

public interface CoursesDetailView extends  BaseView{

    void getCoursesDetaiSuccess(CoursesModel model);
    void getCoursesDetaiFail(String msg);
}
