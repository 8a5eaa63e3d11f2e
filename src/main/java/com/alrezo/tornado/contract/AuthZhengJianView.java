/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//实名身份认证
public interface AuthZhengJianView extends BaseView {
    void authZhengJianSuccess(BaseModel list);

    void authZhengJianFail(String msg);
}
