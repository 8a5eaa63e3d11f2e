/*
 * Builds share data for a user's home page and opens the share sheet. A QR code is requested
 * first; on success a ShareParam is built and its cover downloaded, and only after the download is
 * the bottom sheet shown with platforms and without menus. The failure, download-error and success
 * paths all reset loadingState.show to false.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

/**
 * The title gets the signed-in user's name plus 分享 as a prefix only when that user has isAgency ==
 * 1; for example, agency A viewing B gives "A分享B的主页", otherwise "B的主页". The same check supplies
 * agencyUUID in miniPath, or an empty value.
 */
internal suspend fun doShare(
    user: State<UserBean.Content?>,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState,
) {
    // Type 15 is passed as given, userID is set through apply, and the returned value is used as
    // qrCode.
    fengViewModel.generateQRCode(
        ShareModel(type = 15).apply { userID = user.value?.userID }
    ).onFailure { e ->
        ToastUtil.showToast(e.message)
        loadingState.show = false
    }.onSuccess { invitationCode ->
        ShareParam(
            qrCode = invitationCode,
            title = FengViewModel.userBean.takeIf { it.isAgency == 1 }?.userName?.let { it + "分享" }
                .orEmpty() + user.value?.userName + "的主页",
            cover = user.value?.backgroundPicture ?: "https://images.example/resource/xc/home_mine_bg.png",
            miniPath = "/nostalgia/pages/my/personalDynamic/index?userID=${user.value?.userID}&agencyUUID=${FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID.orEmpty()}"
        ).downloadCover(
            onError = { loadingState.show = false },
            action = { shareParam, _ ->
                loadingState.show = false
                shareViewModel.shareParam = shareParam
                shareBottomState.showPlatforms = true
                shareBottomState.showMenus = false
                shareBottomState.show = true
            }
        )
    }
}
