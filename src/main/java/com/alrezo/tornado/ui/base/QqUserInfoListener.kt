/*
 * Last step of that chain: it puts QQApi's stored open id and the union id from the earlier
 * response into the profile JSON before the base listener sees it, then passes the merged object
 * to success.
 */
package com.alrezo.tornado.ui.base

import com.alrezo.tornado.utils.BaseUiListener
import com.alrezo.tornado.utils.QQApi
import com.tencent.tauth.UiError

import org.json.JSONObject

internal class QqUserInfoListener(
    private val values: JSONObject,
    private val success: (JSONObject) -> Unit,
    private val error: ((UiError) -> Unit)?
) :
    BaseUiListener() {
    override fun doComplete(userInfo: JSONObject) {
        userInfo.put("openid", QQApi().openId)
        userInfo.put("unionid", values.getString("unionid"))
        super.doComplete(userInfo)
        success.invoke(userInfo)
    }

    override fun onError(e: UiError) {
        super.onError(e)
        error?.invoke(e)
    }
}
