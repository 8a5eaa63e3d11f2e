/*
 * Success delivers a BaseModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//查看商家认证与驿站认证结果
public interface AuthInfoView extends BaseView {
    void getAuthInfoSuccess(BaseModel list);

    void getAuthInfoFail(String msg);
}
