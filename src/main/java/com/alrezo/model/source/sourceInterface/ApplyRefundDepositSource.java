/*
 * Declares a call with no parameters named getAdvDepositInfo whose callback receives a BaseModel
 * or an error string. It shares that method name with AdvDepositInfoSource but not the result
 * type.
 */
package com.alrezo.model.source.sourceInterface;

import com.alrezo.model.bean.collect.idgoods.BaseModel;

public interface ApplyRefundDepositSource {

    void getAdvDepositInfo(OnApplyRefundDepositSourceCallback callback);

    public interface OnApplyRefundDepositSourceCallback{
        public void onLoaded(BaseModel model);

        public void onNotAvailable(String error);

    }
}
