/*
 * Success passes a BaseModel back to the view, and failure passes a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//申请入驻
public interface ApplyJieRuView extends BaseView {
    void applyJieruSuccess(BaseModel list);

    void applyJieruFail(String msg);
}
