/*
 * Handles the SecVerify one-key verification events and turns a successful verification into a
 * server login through the fragment's view model. When verification completes, it shows the
 * loading dialog and runs onekeyLogin inside fragment.lifeLaunch, passing token, opToken and
 * operator. A failed login closes the dialog and shows a dialog whose message includes the error
 * text. A successful login hands the user content to loginCallback before the loading dialog
 * closes. A verification failure hides the one-key layout and its spacer, while other-login and
 * cancel events are only logged.
 */
package com.alrezo.tornado.uiv2.login

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil

internal class OneKeyVerifyCallback(private val fragment: LoginFragment) : VerifyCallback() {
    /**
     * 其他方式登录
     */
    override fun onOtherLogin() {
        LLog.d(LoginFragment.TAG, "verify onOtherLogin ")
    }

    /**
     * 用户点击关闭按钮或点击物理返回键
     */
    override fun onUserCanceled() {
        LLog.d(LoginFragment.TAG, "verify onUserCanceled ")
    }

    /**
     * 成功回调
     */
    override fun onComplete(verifyResult: VerifyResult) {
        fragment.loadingDialog.showDialog(0)
        fragment.lifeLaunch {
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
    }

    /**
     * 失败回调
     */
    override fun onFailure(e: VerifyException) {
        LLog.d(LoginFragment.TAG, "verify onFailure $e")
        ToastUtil.showToast("一键登录失败，请使用其他方式登录")
        // The views are changed only while the fragment has an activity; if it has none, only the
        // log line and toast happen.
        fragment.activity?.let {
            fragment.binding.frameLayoutOneKey.visibility = View.GONE
            fragment.binding.spacerOneKey.visibility = View.GONE
        }
    }
}
