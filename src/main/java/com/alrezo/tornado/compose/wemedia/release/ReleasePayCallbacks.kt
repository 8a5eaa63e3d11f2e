/*
 * Links the pay dialog to the release screen: a successful payment sets releaseState to 2, and
 * dismissing the dialog leaves it unchanged.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.runtime.MutableIntState

import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment

class ReleasePayCallbacks(private val releaseState: MutableIntState) :
    PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        releaseState.intValue = 2
    }

    override fun onDialogDismiss() {}
}
