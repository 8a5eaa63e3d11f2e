/*
 * Handles QQ share callbacks by passing only non-null, non-empty JSONObject results to doComplete,
 * which subclasses override; errors and cancellations are ignored.
 */
package com.alrezo.tornado.utils

import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ分享回调
 */
open class BaseUiListener : DefaultUiListener() {
    override fun onComplete(response: Any?) {
        response?.let {
            val jsonObject = it as JSONObject
            if (jsonObject.length() == 0) return
            doComplete(jsonObject)
        }
    }

    override fun onError(e: UiError) {
    }

    override fun onCancel() {
    }

    open fun doComplete(values: JSONObject) {

    }

}
