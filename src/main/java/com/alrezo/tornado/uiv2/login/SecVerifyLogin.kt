/*
 * Runs the one-key login for an existing VerifyResult, with the same failure dialog and success
 * steps as OneKeyVerifyCallback.onComplete. It must be called from a coroutine, and it closes the
 * loading dialog but never opens it.
 */
package com.alrezo.tornado.uiv2.login

import com.afollestad.materialdialogs.MaterialDialog
import com.mob.secverify.datatype.VerifyResult

suspend fun secVerifyLogin(fragment: LoginFragment, verifyResult: VerifyResult) {
    val result = fragment.viewModel.onekeyLogin(
        verifyResult.token,
        verifyResult.opToken,
        verifyResult.operator
    )
    result.exceptionOrNull()?.let {
        fragment.loadingDialog.closeDialog()
        MaterialDialog(fragment.requireContext()).show {
            title(text = "一键登录失败")
            message(
                text = "很抱歉，暂时不能使用一键登录，请选用其他登录方式\n\n${it.message}"
            )
            positiveButton(text = "选择其他登录方式")
        }
    }
    result.onSuccess {
        fragment.loginCallback(it.content)
        fragment.loadingDialog.closeDialog()
    }
}
