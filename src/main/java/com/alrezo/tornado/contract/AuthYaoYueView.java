/*
 * Success passes a BaseModel back to the view, and failure passes a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//邀约认证
public interface AuthYaoYueView extends BaseView {
    void authYaoYueSuccess(BaseModel list);

    void authYaoYueFail(String msg);
}
