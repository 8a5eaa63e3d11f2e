package com.alrezo.tornado.ui.main.home.sixCgoods

import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.utils.WXApi
import com.tencent.mm.opensdk.modelpay.PayReq

const val PAY_TYPE_WX="WX"
const val PAY_TYPE_ZFB="ZFB"
const val PAY_TYPE_NJF="NJF"




 /**
  * Copies the server's prepay fields unchanged, so the sign must already cover these values.
  */
 fun genPayReq( model: WXpayContentModel ): PayReq {
    val req = PayReq()
    req.appId = model.appid
    req.partnerId = model.mch_id
    req.prepayId = model.prepay_id
    // Fixed package value that the WeChat pay request expects.
    req.packageValue = "Sign=WXPay"
    req.nonceStr = model.nonce_str
    req.timeStamp = model.timeStamp
    req.sign = model.sign
    return req
}

fun launchWxPay( model: WXpayContentModel ) {
    val req = genPayReq( model )
    launchWxPay( req )
}

fun launchWxPay( req: PayReq ) {
    // A new WXApi is created for each request.
    WXApi().sendReq( req )
}
