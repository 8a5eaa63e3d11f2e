/*
 * Success delivers a CoursesOrderModel to the view, and failure delivers a message string to it.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.coursesmanager.CoursesOrderModel;

public interface CoursesManagerView extends BaseView {

    void getCoursesOrderSuccess(CoursesOrderModel list);

    void getCoursesOrderFail(String msg);
}
