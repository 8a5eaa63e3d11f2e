/*
 * Logs in through the view model with identity fields read from the platform data. It then shows
 * an error, switches the fragment to the bind flow, or passes the content to loginCallback.
 */
package com.alrezo.tornado.uiv2.login

import com.alrezo.tornado.utils.ToastUtil

suspend fun LoginFragment.loginWithPlatform() {
    val model = viewModel
    val unionid = platform.get("unionid") as String
    val openid = platform.get("openid") as String
    val nickname = platform.get("nickname") as String
    val userimage = platform.get("userimage") as String

    val result = model.login(unionid = unionid, openid = openid, nickname = nickname, iconImage = userimage)
    val exception = result.exceptionOrNull()
    if (exception != null) {
        loadingDialog.closeDialog()
        ToastUtil.showToastError(exception.message)
    }

    if (result.isSuccess) {
        val content = result.getOrNull()!!
        // An errCode of 1026 routes to binding instead of finishing login; the loading dialog is
        // closed on failure and on both success branches.
        if (content.errCode == 1026) {
            ToastUtil.showToast("请先绑定或注册农卷风账号")
            needBind = true
            initBindView()
        } else {
            loginCallback(content!!.content)
        }
        loadingDialog.closeDialog()
    }
}
