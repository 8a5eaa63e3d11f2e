/*
 * Callbacks for the authDingChuang request: a BaseModel on success, a message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthDingChuangView extends BaseView {
    void authDingChuangSuccess(BaseModel model);
    void authDingChuangFail(String msg);
}
