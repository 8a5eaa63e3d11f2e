/*
 * Shows a loading dialog while viewModel.authShiDiKaoChaPay processes orderNo and the password,
 * closes it, then hands the result to requestNjfClient.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import kotlin.jvm.internal.Ref

private suspend fun PayDialogFragment.authShiDiKaoChaPay(pwd: String, sureBlock: Ref.ObjectRef<((password: String) -> Unit)?>) {
    loadingDialog.showDialog(0L)
    val action = viewModel.authShiDiKaoChaPay(orderNo, pwd)
    loadingDialog.closeDialog()
    requestNjfClient(action) {
        // Unwrapping the Ref with !! throws if no callback was stored before this block runs.
        launchPwdDialog(
            sureBlock.element!!
        )
    }
}
