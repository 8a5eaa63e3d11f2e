/*
 * View callbacks for withdrawDeposit: the BaseModel response when it succeeds, or a message string
 * when it fails.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface WithdrawDepositView extends BaseView {

    void withdrawDepositSuccess(BaseModel model);

    void withdrawDepositFail(String message);

}
