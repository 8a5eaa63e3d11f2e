/*
 * Prepares sharing of the shown user's home page. It requests a QR code, builds share parameters
 * from the result, downloads the cover, and opens the platform picker only after the download
 * succeeds. The loading indicator is hidden when the QR request fails, when the download fails,
 * and when it succeeds.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.ShareBottomState
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun xcUserHomeShare(
    userState: State<UserBean.Content?>,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState,
) {
    val result = fengViewModel.generateQRCode(
        ShareModel(
            15,
            userID = userState.value?.userID
        )
    )
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val qrcodeUrl = result.getOrThrow()
        // If the logged-in user is an agency (isAgency == 1), its name plus the share suffix
        // prefixes the title, and its agencyUUID goes into the mini-app path. Otherwise both are
        // empty.
        val agencyName = FengViewModel.userBean.let {
            if (it.isAgency == 1) it else null
        }?.userName?.let { "$it分享" }.orEmpty()
        // Without a background picture, the cover falls back to a fixed image URL.
        val shareParam = ShareParam(
            qrcodeUrl = qrcodeUrl,
            title = "$agencyName${userState.value?.userName}的主页",
            coverUrl = userState.value?.backgroundPicture
                ?: "https://images.example/resource/xc/home_mine_bg.png",
            miniAppPath = "/nostalgia/pages/my/personalDynamic/index?userID=${userState.value?.userID}&agencyUUID=${FengViewModel.userBean.let { if (it.isAgency == 1) it else null }?.agencyUUID.orEmpty()}"
        )
        shareParam.downloadCover(
            downloadFailed = {
                loadingState.show = false
            }
        ) { shareParam, file ->
            run {
                loadingState.show = false
                // The share parameters are set before the sheet opens, with platforms shown and
                // menus hidden.
                shareViewModel.shareParam = shareParam
                shareBottomState.showPlatforms = true
                shareBottomState.showMenus = false
                shareBottomState.show = true
            }
        }
    }
}
