/*
 * Success passes a BaseModel back to the view, and failure passes a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

//清除信鸽token
public interface ClearDevideTokenView extends BaseView {
    void clearDevideTokenSuccess(BaseModel list);

    void clearDevideTokenFail(String msg);
}
