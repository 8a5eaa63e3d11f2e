/*
 * Receives a BaseModel after shouhuo succeeds, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ShouhuoView extends BaseView{
    void shouhuoSuccess(BaseModel baseModel);
    void shouhuoFail(String errorMsg);
}
