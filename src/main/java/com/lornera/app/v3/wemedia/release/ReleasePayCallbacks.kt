/*
 * Pay dialog callbacks that set releaseState to 2 when payment succeeds, while dismissing the
 * dialog changes nothing.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.runtime.MutableIntState

import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment

class ReleasePayCallbacks internal constructor(
    private val releaseState: MutableIntState
) : PayDialogFragment.Callbacks {
    override fun onPaySuccess() {
        releaseState.intValue = 2
    }

    override fun onDialogDismiss() {
    }
}
