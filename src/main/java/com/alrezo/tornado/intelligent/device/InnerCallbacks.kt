/*
 * Maps the base dialog's dismissal to onDismiss, which by default reports not saved.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.ui.base.BaseDialogFragment

interface InnerCallbacks : BaseDialogFragment.Callbacks {

    override fun onDialogDismiss() {
        onDismiss()
    }

    fun onDismiss(saved: Boolean = false)

}
