/*
 * Receives a BaseModel once the pay password is set, or an error message otherwise.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface SetPayPasswordView extends BaseView {
    void setPayPasswordSuccess(BaseModel baseModel);
    void setPayPasswordFail(String errorMsg);
}
