/*
 * Success delivers a BaseModel, and failure delivers a message string to the view.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//认证讲师
public interface AuthTeacherView extends BaseView {
    void authTeacherSuccess(BaseModel list);

    void authTeacherFail(String msg);
}
