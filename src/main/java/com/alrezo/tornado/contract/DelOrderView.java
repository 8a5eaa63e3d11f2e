/*
 * Success delivers a BaseModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//删除
public interface DelOrderView extends BaseView {

    void delOrderSuccess(BaseModel list);

    void delOrderFail(String msg);
}
