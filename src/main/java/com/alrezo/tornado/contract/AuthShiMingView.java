/*
 * Success passes a BaseModel to the view, and failure passes a message string.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface AuthShiMingView extends BaseView {
    void authShiMingSuccess(BaseModel list);

    void authShiMingFail(String msg);
}
