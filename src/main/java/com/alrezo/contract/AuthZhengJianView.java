/*
 * Callbacks for authZhengJian: BaseModel on success, a message string on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface AuthZhengJianView extends BaseView{
    void authZhengJianSuccess(BaseModel model);
    void authZhengJianFail(String msg);
}
