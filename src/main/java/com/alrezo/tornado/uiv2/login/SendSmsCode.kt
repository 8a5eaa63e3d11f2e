/*
 * Requests an SMS code for phoneNumber, sending "1" and a sign made by MD5-hashing the number, the
 * DateUtils.initYMD timestamp and a fixed suffix, concatenated in that order. On success it closes
 * the loading dialog and starts a TimeCountUtil with mOnTickCallback. It then focuses the code
 * field.
 */
package com.alrezo.tornado.uiv2.login

import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.MD5Utils
import com.alrezo.tornado.utils.TimeCountUtil
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.requestImm

internal suspend fun sendSmsCode(fragment: LoginFragment, phoneNumber: String) {
        val timestamp = DateUtils.initYMD()
        val token = phoneNumber + timestamp + "SMS_SIGN_SALT"
        val sign = MD5Utils.md5(token)
        val result = fragment.viewModel.sendSMSAuth("1", phoneNumber, sign)
        result.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
            fragment.loadingDialog.closeDialog()
        }
        result.onSuccess {
            fragment.loadingDialog.closeDialog()
            ToastUtil.showToast("验证码已发送")
            // The counter is kept in a field on LoginFragment itself rather than on this fragment
            // instance.
            LoginFragment.sTimeCountUtil =
                TimeCountUtil(60 * 1000, 1000, fragment.mOnTickCallback)
            LoginFragment.sTimeCountUtil?.start()
            fragment.binding.editTextCode.requestImm()
        }
}
