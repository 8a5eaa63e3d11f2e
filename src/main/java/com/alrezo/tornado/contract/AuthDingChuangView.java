/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//定创认证
public interface AuthDingChuangView extends BaseView {
    void authDingChuangSuccess(BaseModel list);

    void authDingChuangFail(String msg);
}
