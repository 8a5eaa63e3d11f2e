/*
 * Success passes a BaseModel back to the view, and failure passes a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//取消订单
public interface CancleOrderView extends BaseView {
    void cancleOrderSuccess(BaseModel list);

    void cancleOrderFail(String msg);
}
