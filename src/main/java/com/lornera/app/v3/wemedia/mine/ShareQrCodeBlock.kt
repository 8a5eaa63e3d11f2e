/*
 * Prepares a share sheet for a user's home page: it requests a QR code, builds a title, cover
 * image and page path, downloads the cover, and only then opens the share panel. Each failure
 * along the way hides the loading indicator, and the first also shows a toast. The panel opens
 * with platforms shown and menus hidden.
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
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

class ShareQrCodeBlock(
    private val userInfo: State<UserBean.Content?>,
    private val loadingState: LoadingState,
    private val shareViewModel: ShareViewModel,
    private val shareBottomState: ShareBottomState,
) {
    suspend operator fun invoke() {
        val vm = getFengViewModel()
        val userId = userInfo.value?.userID
        // roleId is null when the profile has not loaded yet.
        val shareModel = ShareModel(15, roleId = userId)
        val qrCodeUrlRequest = vm.generateQRCode(shareModel)
        qrCodeUrlRequest.onFailure {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }
        if (qrCodeUrlRequest.isSuccess) {
            val url = qrCodeUrlRequest.getOrThrow()
            // For an agency account named A sharing user B, the title is A, the share label, B and
            // the page suffix; for other accounts it starts at B.
            val title =
                (FengViewModel.userBean?.takeIf { it.isAgency == 1 }?.userName
                    ?.plus("分享") ?: "") + userInfo.value?.userName + "的主页"
            // Falls back to a fixed image when the user has no background picture.
            val coverImg: String = userInfo.value?.backgroundPicture
                ?: "https://images.example/resource/xc/home_mine_bg.png"
            // Non-agency accounts get an empty agencyUUID, so the path ends with an empty query
            // value.
            val agencyUUID = FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID ?: ""
            val pathDetail =
                "/nostalgia/pages/my/personalDynamic/index?userID=${userInfo.value?.userID}&agencyUUID=${agencyUUID}"

            ShareParam(
                qrCodeUrl = url, pageTitle = title, coverImg = coverImg, pathDetail = pathDetail
            ).downloadCover(
                onFailure = { loadingState.show = false },
                onSuccess = { it, file ->
                    loadingState.show = false
                    shareViewModel.shareParam = it
                    shareBottomState.showPlatforms = true
                    shareBottomState.showMenus = false
                    shareBottomState.show = true
                }
            )
        }
    }
}
