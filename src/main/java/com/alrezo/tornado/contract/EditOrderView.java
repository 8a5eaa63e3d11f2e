/*
 * Success passes a BaseModel back to the view, and failure passes a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//编辑订单
public interface EditOrderView extends BaseView {

    void editOrderSuccess(BaseModel list);
    void editOrderFail(String msg);

}
