/*
 * Declares getCoursesOrder, which takes user_id and page and answers through
 * CoursesOrderSourceCallbakc with a CoursesOrderModel or an error string.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.coursesmanager.CoursesOrderModel;

public interface CoursesOrderSource {
    void getCoursesOrder(int user_id, int page,CoursesOrderSourceCallbakc callback);

    public interface CoursesOrderSourceCallbakc{
        public void onLoaded(CoursesOrderModel model);

        public void onNotAvailable(String error);

    }
}
