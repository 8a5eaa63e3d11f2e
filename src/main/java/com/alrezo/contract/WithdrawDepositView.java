/*
 * Receives a BaseModel after a withdraw deposit, or an error message on failure.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface WithdrawDepositView extends BaseView{
    void withdrawDepositSuccess(BaseModel baseModel);
    void withdrawDepositFail(String errorMsg);
}
