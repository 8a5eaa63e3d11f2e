/*
 * Contract withdrawing an amount passed as a string, moneyStr, for a phone and key, answered by a
 * BaseModel.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.MyBaseCallback;

public interface WithdrawDepositSource {

    void withdrawDeposit(String phone, String moneyStr, String key, MyBaseCallback<BaseModel> callback);

}
