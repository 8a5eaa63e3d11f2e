/*
 * Saves the trimmed phone number from an input dialog under the "phone" key of
 * viewModel.modifyShopInfo. The field is locked and a loading dialog is shown until the call
 * returns. On success the cached merchant's phone is updated, the merchant is marked locally
 * modified and refreshed, and the outer dialog is closed.
 */
package com.alrezo.tornado.uiv2.seller

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.lornera.myktx.refresh
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun ShopInfoManagerActivity.updateShopPhone(
    inputDialog: MaterialDialog,
    dialog: MaterialDialog
) {
    inputDialog.getInputField().isEnabled = false
    loadingDialog.showDialog()
    val phone = inputDialog.getInputField().text.trim().toString()
    viewModel.modifyShopInfo(
        key = "phone",
        value = phone
    ).also {
        // Closing the loading dialog in also means it is never left showing after a failure.
        loadingDialog.closeDialog()
    }.onFailure {
        ToastUtil.showToast(it.message)
    }.onSuccess {
        ToastUtil.showToast("修改成功")
        merchantViewModel.current.value?.phone = phone
        merchantViewModel.current.value?.localModify = true
        merchantViewModel.current.refresh()
        dialog.dismiss()
    }
    // Re-enabling the field comes after the result is handled, so on failure the user can correct
    // the number and resubmit.
    inputDialog.getInputField().isEnabled = true
}
