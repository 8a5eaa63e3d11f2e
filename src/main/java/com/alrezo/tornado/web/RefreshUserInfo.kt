/*
 * Fetches user info by token through the Feng view model and reports the outcome to the page's
 * onRefreshUserCallbacks function.
 */
package com.alrezo.tornado.web

import com.alrezo.tornado.uiv2.getFengViewModel

import java.util.Date

suspend fun WebViewActivity.NongJSInterface.refreshUserInfo(
    njsi: WebViewActivity.NongJSInterface,
    activity: WebViewActivity,
) {
    getFengViewModel().getUserInfoByToken().apply {
        // On failure, the page gets a map with result set to "fail", the exception's message as
        // error, content set to null, and the current epoch-millisecond time as date.
        onFailure {
            activity.function(
                "onRefreshUserCallbacks",
                njsi.innerGson.toJson(
                    hashMapOf(
                        "content" to null,
                        "result" to "fail",
                        "error" to it.message,
                        "date" to Date().time
                    )
                )
            )
        }
        // On success, the page gets the result's own toJson output unchanged.
        onSuccess {
            activity.function(
                "onRefreshUserCallbacks",
                it.toJson()
            )
        }
    }
}
