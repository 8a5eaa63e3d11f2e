/*
 * Success delivers a BaseModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//撤销售后
public interface CancleShouhouView extends BaseView {
    void cancleShouhouSuccess(BaseModel list);

    void cancleShouhouFail(String msg);
}
