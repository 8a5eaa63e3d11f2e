/*
 * Runs the share flow. It requests a QR code, builds share parameters from that code and the
 * current user's agency data, and downloads the cover image. It then hands the parameters to the
 * share view model and opens the share sheet. The loading flag is cleared in the QR failure branch
 * and in both cover callbacks.
 */
package com.lornera.app.v3.wemedia.flow

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun doShare(
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState
) {
    val vm = fengViewModel
    vm.generateQRCode(ShareModel(16)).onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        val qrCodeId = it
        // Agency data counts only when isAgency equals 1. Otherwise the title gets an empty name
        // prefix and the mini path gets an empty agencyUUID.
        val agency = FengViewModel.userBean.takeIf { u -> u.isAgency == 1 }
        val title = "${agency?.userName ?: ""}邀请你来玩农卷风乡愁"
        val describe = "/nostalgia/pages/home/home?agencyUUID=${
            FengViewModel.userBean.takeIf { u -> u.isAgency == 1 }?.agencyUUID ?: ""
        }"
        ShareParam(
            qrCode = qrCodeId,
            title = title,
            cover = "https://image2.app-assets.example/xc_home_bg.png",
            miniPath = describe
        ).downloadCover({
            // Only the loading flag is reset here, so the sheet stays closed.
            loadingState.show = false
        }, { param, file ->
            loadingState.show = false
            // The parameters are stored before show becomes true.
            shareViewModel.apply {
                shareParam = param
            }
            shareBottomState.show = true
        })
    }
}
