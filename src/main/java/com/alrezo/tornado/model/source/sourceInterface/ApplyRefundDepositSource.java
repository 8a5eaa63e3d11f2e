/*
 * Declares a request with no parameters, named getAdvDepositInfo here, whose BaseModel result or
 * error string goes to the nested OnApplyRefundDepositSourceCallback.
 */
package com.alrezo.tornado.model.source.sourceInterface;

import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;

public interface ApplyRefundDepositSource {

    void getAdvDepositInfo(OnApplyRefundDepositSourceCallback callback);

    interface OnApplyRefundDepositSourceCallback{
        void onLoaded(BaseModel baseModel);

        void onNotAvailable(String error);
    }


}
