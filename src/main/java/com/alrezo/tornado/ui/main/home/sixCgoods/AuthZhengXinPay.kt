/*
 * Calls viewModel.authZhengXinPay with orderNo and the password behind a loading dialog, then
 * gives the result to requestNjfClient.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import kotlin.jvm.internal.Ref

private suspend fun PayDialogFragment.authZhengXinPay(pwd: String, sureBlock: Ref.ObjectRef<((password: String) -> Unit)?>) {
    loadingDialog.showDialog(0L)
    val action = viewModel.authZhengXinPay(orderNo, pwd)
    loadingDialog.closeDialog()

    requestNjfClient(action) {
        // The block reopens the password dialog with the stored callback, which must be non-null.
        launchPwdDialog(
            sureBlock.element!!
        )
    }
}
