/*
 * PayFail takes a message and serves both payment routes; wxPaySuccess receives a PayReq, while
 * zfbPaySuccess receives a BaseModel.
 */
package com.alrezo.contract;

import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.tencent.mm.sdk.modelpay.PayReq;

public interface PayView extends BaseView {
    void PayFail(String msg);

    void wxPaySuccess(PayReq req);

    void zfbPaySuccess(BaseModel model);

}
