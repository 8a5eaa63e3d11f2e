/*
 * Renames the shop from an input dialog. The input field is disabled while
 * viewModel.modifyShopInfo saves the trimmed text under the "shopName" key, and it is enabled
 * again whether the call fails or succeeds. On success the cached merchant is updated and
 * refreshed, and the outer dialog is dismissed.
 */
package com.alrezo.tornado.uiv2.seller

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.lornera.myktx.refresh
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun ShopInfoManagerActivity.updateShopName(
    inputDialog: MaterialDialog,
    dialog: MaterialDialog
) {
    // The field is disabled before the text is read, so it cannot be edited while the request is
    // pending.
    inputDialog.getInputField().isEnabled = false
    loadingDialog.showDialog()
    val shopName = inputDialog.getInputField().text.trim().toString()
    viewModel.modifyShopInfo(
        key = "shopName",
        value = shopName
    ).also {
        loadingDialog.closeDialog()
    }.onFailure {
        ToastUtil.showToast(it.message)
    }.onSuccess {
        ToastUtil.showToast("修改成功")
        merchantViewModel.current.value?.shopName = shopName
        merchantViewModel.current.value?.localModify = true
        merchantViewModel.current.refresh()
        // The dialog is dismissed only on success, so after a failure the user can edit the name
        // and try again.
        dialog.dismiss()
    }
    inputDialog.getInputField().isEnabled = true
}
