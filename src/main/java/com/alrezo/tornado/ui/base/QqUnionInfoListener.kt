/*
 * Second step of the QQ login chain started by BaseActivity.getQQUserInfo: on the union id
 * response it requests the user profile with QQApi's stored token and passes that response on to
 * QqUserInfoListener. Errors reach the optional error callback.
 */
package com.alrezo.tornado.ui.base

import com.alrezo.tornado.utils.BaseUiListener
import com.alrezo.tornado.utils.QQApi
import com.tencent.connect.UserInfo
import com.tencent.tauth.UiError

import org.json.JSONObject

internal class QqUnionInfoListener(
    private val activity: BaseActivity,
    private val success: (JSONObject) -> Unit,
    private val error: ((UiError) -> Unit)?
) :
    BaseUiListener() {
    override fun doComplete(values: JSONObject) {
        super.doComplete(values)
        UserInfo(activity, QQApi().qqToken).getUserInfo(
            QqUserInfoListener(
                values,
                success,
                error
            )
        )
    }

    override fun onError(e: UiError) {
        super.onError(e)
        error?.invoke(e)
    }
}
