/*
 * Turns InputPwdDialogFragment button events into a single password callback, dismissing the
 * dialog before the password is forwarded.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import com.alrezo.tornado.ui.dialog.InputPwdDialogFragment

class LaunchPwdDialogListener(
    private val fragment: InputPwdDialogFragment,
    private val sureBlock: (pwd: String) -> Unit
) :
    InputPwdDialogFragment.DialogClickListener {
    override fun sure(pwd: String) {
        fragment.dismiss()
        sureBlock(pwd)
    }

    /**
     * Closing the dialog without confirming calls nothing.
     */
    override fun onDialogDismiss() = Unit
}
