/*
 * Callback pair: idCollectCoursesFail takes a message, and idCollectCoursesSuccess takes a
 * BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface IdCollectCoursesView extends BaseView {
    void idCollectCoursesFail(String msg);

    void idCollectCoursesSuccess(BaseModel model);
}
