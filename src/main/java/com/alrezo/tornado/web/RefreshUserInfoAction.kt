/*
 * Fetches user info by token from the view model and reports the outcome to the page through the
 * callbacks named in the message payload.
 */
package com.alrezo.tornado.web

import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1
import com.alrezo.tornado.uiv2.getFengViewModel
import java.util.Date

class RefreshUserInfoAction(
    private val activity: WebViewActivity,
    private val message: SampleMessage<V_0_0_1.PayloadCallbacks>
){
    suspend operator fun invoke(
    ) {
        val instance = getFengViewModel()

        val result = instance.getUserInfoByToken()
        // A failure becomes JSON with null content, result fail, the exception message and the
        // current epoch milliseconds, which is sent to the onFailure callback.
        result.onFailure { exception ->
            val json = activity.gson.toJson(
                mapOf(
                    "content" to null,
                    "result" to "fail",
                    "error" to exception.message,
                    "date" to Date().time
                )
            )
            // Nothing is sent when the payload or its onFailure name is null, and the success
            // branch is guarded the same way.
            message.payload?.onFailure?.apply {
                activity.function(this, json)
            }
        }
        result.onSuccess { content ->
            message.payload?.onSuccess?.apply {
                activity.function(this, content.toJson())
            }
        }
    }
}
