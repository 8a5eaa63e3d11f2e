/*
 * Wraps optional content with status, message, extra data and a timestamp.
 */
package com.alrezo.tornado.model.bean

import com.lornera.myktx.simple_yyyyMMddHHmmss
import java.util.Date

data class ResponseModel<T>(
    var content: T? = null,
    var status: Int = 200,
    var message: String = "Ok",
    var ext: Any? = null,
    var time: String = simple_yyyyMMddHHmmss.format(Date()),
)
