/*
 * Builds a share model from the current user's IDs, requests a QR code for it behind a loading
 * dialog, and then either clears the stored share string and shows a toast, or stores the string
 * and opens the QR code screen.
 */
package com.alrezo.tornado.uiv2.mine

import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun MineFragment2.shareQrCode() {
    loadingDialog.showDialog()

    val shareModel = ShareModel(11)
    shareModel.userID = FengViewModel.userBean.userID
    shareModel.timUser = FengViewModel.userBean.timUser

    val result = fengViewModel.generateQRCode(shareModel)

    // The dialog closes before either outcome is handled.
    loadingDialog.closeDialog()

    result.onFailure {
        // Clearing on failure keeps an earlier share string from staying in place.
        viewModel.shareModelString = null
        ToastUtil.showToast(it.message)
    }

    result.onSuccess { content ->
        viewModel.shareModelString = content.toString()
        toQrCodeActivity(content.toString())
    }
}
