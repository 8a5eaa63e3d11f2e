/*
 * Declares a paged fetch by page and size only; a CoursesOrderModel or an error string is handed
 * to the nested callback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.coursesmanager.CoursesOrderModel;

public interface CoursesOrderSource {

    void getCoursesOrder(int page,int size,CoursesOrderSourceCallbakc callback);


    interface CoursesOrderSourceCallbakc{
        void onLoaded(CoursesOrderModel coursesOrderModel);
        void onNotAvailable(String error);
    }

}
