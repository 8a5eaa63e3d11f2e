/*
 * Extends AbstractBaseView without a type argument and adds separate payment-success callbacks
 * plus one failure.
 */
package com.alrezo.tornado.contract;

import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.tencent.mm.opensdk.modelpay.PayReq;

public interface PayView extends AbstractBaseView{
    /**
     * The first success delivers an AbsBaseModel of String, the second a WeChat SDK PayReq.
     */
    void zfbPaySuccess(AbsBaseModel<String> payModel);
    void wxPaySuccess(PayReq payModel);
    void PayFail(String error);
}
