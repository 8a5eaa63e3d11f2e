/*
 * Shares the profile owner's home page: it requests a QR poster, builds share parameters from it,
 * downloads the cover and, on success, opens the share bottom sheet in platform mode. The loading
 * indicator is hidden whichever way the QR request or the cover download ends, and a QR failure is
 * reported by toast.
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

class ShareQrAction(
    private val userInfo: State<UserBean.Content?>,
    private val loadingState: LoadingState,
    private val shareViewModel: ShareViewModel,
    private val shareBottomState: ShareBottomState
) {
    suspend operator fun invoke() {
        val result =
            fengViewModel.generateQRCode(ShareModel(15, userID = userInfo.value?.userID))
        result.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }
        if (result.isSuccess) {
            // The page path always carries both the userID and agencyUUID keys, with agencyUUID
            // left empty unless the current user is an agency. The cover falls back to a fixed
            // image when the user has no background picture. In the success callback the param is
            // stored in the share view model before the sheet is shown.
            val poster = result.getOrThrow()
            // Agency users prefix the title with their own name
            ShareParam(
                poster,
                (FengViewModel.userBean.takeIf { it.isAgency == 1 }
                    ?.userName?.let { it + "分享" }
                    ?: "") + userInfo.value?.userName + "的主页",
                userInfo.value?.backgroundPicture
                    ?: "https://cdn.example/resource/xc/home_mine_bg.png",
                path = "/nostalgia/pages/my/personalDynamic/index?userID=${userInfo.value?.userID}&agencyUUID=${
                    FengViewModel.userBean
                        .takeIf { it.isAgency == 1 }?.agencyUUID ?: ""
                }"
            ).downloadCover(
                fail = {
                    loadingState.show = false
                },
                success = { param, file ->
                    loadingState.show = false
                    shareViewModel.shareParam = param
                    shareBottomState.showPlatforms = true
                    shareBottomState.showMenus = false
                    shareBottomState.show = true
                }
            )
        }
    }
}
