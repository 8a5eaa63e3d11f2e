/*
 * Success delivers a BaseModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//职业证件认证
public interface AuthZhengXinView extends BaseView {
    void authZhengXinSuccess(BaseModel list);

    void authZhengXinFail(String msg);
}
