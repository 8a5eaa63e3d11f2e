/*
 * Logs the outcome of quitting a group, with the error code and message on failure, and does
 * nothing else.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.lornera.myktx.TAG
import com.alrezo.tornado.utils.LLog
import com.tencent.TIMCallBack

class QuitGroupCallback: TIMCallBack {
    override fun onError(code: Int, message: String) {
        LLog.d(TAG, "quitGroup onError $code $message")
    }

    override fun onSuccess() {
        LLog.d(TAG, "quitGroup onSuccess")
    }
}
