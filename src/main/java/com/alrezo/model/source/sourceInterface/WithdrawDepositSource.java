/*
 * Declares one call taking money, pay password and account type as strings, answered with a
 * BaseModel via the generic callback.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.MyBaseCallback;

public interface WithdrawDepositSource {


    void withdrawDeposit(String money, String payPassWord, String accountType, MyBaseCallback<BaseModel> callback);

}
