/*
 * Declares getCoursesDetail, keyed by course_id, user_id and index, which hands a CoursesModel to
 * MyBaseCallback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.CoursesModel;
import com.alrezo.model.source.MyBaseCallback;

public interface CoursesDetailSource {
    void getCoursesDetail(int course_id,int user_id,int index,MyBaseCallback<CoursesModel> callback);
}
