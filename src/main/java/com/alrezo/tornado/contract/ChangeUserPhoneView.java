/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//换绑手机号
public interface ChangeUserPhoneView extends BaseView {
    void changeUserPhoneSuccess(BaseModel list);

    void changeUserPhoneFail(String msg);
}
