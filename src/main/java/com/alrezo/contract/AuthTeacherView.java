/*
 * Callbacks for authTeacher: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthTeacherView extends BaseView {
    void authTeacherSuccess(BaseModel model);
    void authTeacherFail(String msg);
}
