/*
 * Submits orderNo and the password through viewModel.authNongYeBaoXianPay while a loading dialog
 * shows, then passes the result to requestNjfClient.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import kotlin.jvm.internal.Ref

private suspend fun PayDialogFragment.authNongYeBaoXianPay(pwd: String, sureBlock: Ref.ObjectRef<((password: String) -> Unit)?>) {
    loadingDialog.showDialog(0L)
    val action = viewModel.authNongYeBaoXianPay(orderNo, pwd)
    loadingDialog.closeDialog()

    requestNjfClient(action) {
        // The Ref is read only when this block runs, so element must be set by then.
        launchPwdDialog(
            sureBlock.element!!
        )
    }
}
