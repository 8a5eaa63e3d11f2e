/*
 * Pays through viewModel.qiYeRenZhengPay with the merchant id from the arguments, orderNo and the
 * password, behind a loading dialog, then passes the result to requestNjfClient.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import kotlin.jvm.internal.Ref

private suspend fun PayDialogFragment.qiYeRenZhengPay(pwd: String, sureBlock: Ref.ObjectRef<((password: String) -> Unit)?>) {
    loadingDialog.showDialog(0L)
    val action =
        viewModel.qiYeRenZhengPay(
            requireArguments().getInt(PayDialogFragment.MERCHANT_ID),
            orderNo,
            pwd
        )
    loadingDialog.closeDialog()

    requestNjfClient(action) {
        launchPwdDialog(
            sureBlock.element!!
        )
    }
}
