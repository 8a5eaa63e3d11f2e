/*
 * Saves the shop notice typed in an input dialog through viewModel.editNotice, passing it as
 * title. The input field is locked and a loading dialog is shown during the call, and success
 * updates the cached merchant.
 */
package com.alrezo.tornado.uiv2.seller

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.lornera.myktx.refresh
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun ShopInfoManagerActivity.updateShopNotice(
    inputDialog: MaterialDialog, dialog: MaterialDialog
) {
    inputDialog.getInputField().isEnabled = false
    loadingDialog.showDialog()
    // Surrounding whitespace is trimmed, so "  Open 9-5 " is saved as "Open 9-5".
    val notice = inputDialog.getInputField().text.trim().toString()
    viewModel.editNotice(
        title = notice
    ).also {
        loadingDialog.closeDialog()
    }.onFailure {
        ToastUtil.showToast(it.message)
    }.onSuccess {
        ToastUtil.showToast("修改成功")
        // The cache stores the same trimmed text that was sent.
        merchantViewModel.current.value?.notice = notice
        merchantViewModel.current.value?.localModify = true
        merchantViewModel.current.refresh()
        dialog.dismiss()
    }
    // This runs after both branches, so a failed save leaves the dialog open and editable.
    inputDialog.getInputField().isEnabled = true
}
