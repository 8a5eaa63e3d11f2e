/*
 * Delivers course orders as a CoursesOrderModel on success, or a failure message.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.coursesmanager.CoursesOrderModel;

public interface CoursesManagerView extends  BaseView{

    void getCoursesOrderSuccess(CoursesOrderModel model);
    void getCoursesOrderFail(String msg);
}
