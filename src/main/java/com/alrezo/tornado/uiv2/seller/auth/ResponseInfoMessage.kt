package com.alrezo.tornado.uiv2.seller.auth

import com.qiniu.android.http.ResponseInfo

/**
 * The upload failure texts read ResponseInfo.message, a member of the Qiniu SDK 8.x that the
 * served 7.5.2 lacks: it gives the reply's status code and request id next to its error.
 */
val ResponseInfo.message: String
    get() = "status: $statusCode, reqId: $reqId"
