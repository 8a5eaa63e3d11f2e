/*
 * Builds share data for a home-page QR code and opens the share sheet: it requests a QR code,
 * downloads a cover image, then stores the parameters and shows the platform list. Every path ends
 * with the loading indicator hidden.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import android.text.TextUtils
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun shareHomeQrCode(
    context: Context,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState,
) {
    // The format string gets an empty first argument, and an empty or null agency UUID becomes an
    // empty string.
    val path = context.resources.getString(
        R.string.mini_program_home_path,
        "",
        if (TextUtils.isEmpty(FengViewModel.userBean.agencyUUID)) "" else FengViewModel.userBean.agencyUUID
    )
    fengViewModel.generateQRCode(
        ShareModel(
            type = 13,
            agencyUUID = FengViewModel.userBean.agencyUUID
        )
    ).onFailure {
        // On failure the error is shown and the sheet never opens.
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        ShareParam(
            qrCode = it,
            title = (FengViewModel.userBean.userName ?: "") + "邀请你来体验农卷风哦",
            cover = "https://cdn.example/ic_launcher.png",
            miniPath = path
        ).downloadCover({
            loadingState.show = false
        }, { param, file ->
            loadingState.show = false
            // The parameters are stored before the sheet is shown, so the sheet has the current
            // share data when it appears.
            shareViewModel.shareParam = param
            shareBottomState.showPlatforms = true
            shareBottomState.showMenus = false
            shareBottomState.show = true
        })
    }
}
