/*
 * Sends the merchant id, orderNo and the password to viewModel.openShopMoneyPay while a loading
 * dialog shows, then routes the result through requestNjfClient.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import kotlin.jvm.internal.Ref

private suspend fun PayDialogFragment.openShopMoneyPay(pwd: String, sureBlock: Ref.ObjectRef<((password: String) -> Unit)?>) {
    loadingDialog.showDialog(0L)
    val action = viewModel.openShopMoneyPay(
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
