/*
 * Links the pay dialog to shared UI state: a successful payment sets payState.show to true, and
 * dismissing the dialog does nothing.
 */
package com.lornera.app.v3.wemedia.release

import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment

/**
 * pay回调方法 支付成功
 *
 * @property payState
 */
class PaySuccessCallbacks(private val payState: CommonShowState) : PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        payState.show = true
    }

    override fun onDialogDismiss() {
    }

}
