/*
 * Success delivers a BaseModel to the view, and failure delivers a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//发货
public interface DeliverGoodsView extends BaseView {

    void deliverGoodsSuccess(BaseModel list);

    void deliverGoodsFail(String msg);
}
