/*
 * Success and failure callbacks for one request, carrying a BaseModel or a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//更改售后状态
public interface ChangeShouhouStateView extends BaseView {
    void changeShouhouStateSuccess(BaseModel list);

    void changeShouhouStateFail(String msg);
}
