/*
 * Handles the IM code result only by logging it under LauncherActivity's tag: a debug line on
 * success, the error text on failure; the returned model is not used.
 */
package com.alrezo.tornado.ui.launcher

import com.alrezo.tornado.contract.ImcodeView
import com.alrezo.tornado.model.bean.imcode.IMCodeModel
import com.alrezo.tornado.utils.LLog

class LauncherImcodeView : ImcodeView {

    override fun getImcodeSuccess(imCodeModel: IMCodeModel) {
        LLog.d(LauncherActivity.TAG, " 游客登录返回 ")
    }

    override fun getImcodeFail(error: String) {
        LLog.e(LauncherActivity.TAG, error)
    }
}
