/*
 * Logs in with third-party platform data held on the fragment. It reads unionid, openid, nickname
 * and userimage as nullable strings, so a missing key gives null, and passes them to
 * viewModel.login. An error closes the loading dialog and shows its message in a toast.
 */
package com.alrezo.tornado.uiv2.login

import com.alrezo.tornado.utils.ToastUtil

internal suspend fun platformLogin(fragment: LoginFragment) {
        val unionId = fragment.platform["unionid"] as String?
        val openId = fragment.platform["openid"] as String?
        val nickName = fragment.platform["nickname"] as String?
        val avatar = fragment.platform["userimage"] as String?

        // the first four login parameters keep their defaults
        val result = fragment.viewModel.login(
            unionId = unionId,
            openId = openId,
            nickName = nickName,
            userImage = avatar
        )
        result.exceptionOrNull()?.let {
            fragment.loadingDialog.closeDialog()
            ToastUtil.showToastError(it.message)
        }

        result.onSuccess {
            // Error code 1026 does not complete the login: it sets needBind and shows the bind
            // view instead of calling loginCallback.
            if (it.errCode == 1026) {
                ToastUtil.showToast("请先绑定或注册青禾账号")
                fragment.needBind = true
                fragment.initBindView()
            } else {
                fragment.loginCallback(it.content)
            }
            fragment.loadingDialog.closeDialog()
        }
}
