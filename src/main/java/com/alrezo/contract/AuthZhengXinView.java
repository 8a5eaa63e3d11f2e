/*
 * Callbacks for authZhengXin: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthZhengXinView extends BaseView{

    void authZhengXinSuccess(BaseModel model);
    void authZhengXinFail(String msg);
}
