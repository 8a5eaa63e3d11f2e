/*
 * Success passes a BaseModel back to the view, and failure passes a message.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface DeleteADView extends BaseView{
    void delSuccess(BaseModel model);

    void delFail(String msg);
}
