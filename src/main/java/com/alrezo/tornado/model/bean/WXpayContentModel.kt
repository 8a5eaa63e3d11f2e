/*
 * Mutable data class holding the fields of a payment response and extending BaseAbsModel; only
 * err_code and err_code_des may be null.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class WXpayContentModel(
    var return_code: String,
    var return_msg: String,
    var appid: String,
    var mch_id: String,
    var nonce_str: String,
    var sign: String,
    var result_code: String,
    var prepay_id: String,
    var trade_type: String,
    var timeStamp: String,
    var err_code: String?,
    var err_code_des: String?
) : BaseAbsModel()
