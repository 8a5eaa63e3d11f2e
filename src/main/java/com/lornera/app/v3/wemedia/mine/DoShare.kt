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

private suspend fun doShare(
    user: State<UserBean.Content?>,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState,
) {
    // Hides the loading indicator on every path: QR failure, cover download failure, or success.
    fengViewModel.generateQRCode(
        ShareModel(
            shareType = 15,
            userID = user.value?.userID
        )
    ).onFailure { e ->
        ToastUtil.showToast(e.message)
        loadingState.show = false
    }.onSuccess { invitationCode ->
        ShareParam(
            invitationCode = invitationCode,
            title = FengViewModel.userBean.takeIf { it.isAgency == 1 }?.userName?.let { it + "分享" }
                .orEmpty() + user.value?.userName + "的主页",
            summary = user.value?.backgroundPicture ?: "https://images.example/resource/xc/home_mine_bg.png",
            miniAppPath = "/nostalgia/pages/my/personalDynamic/index?userID=${user.value?.userID}&agencyUUID=${FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID.orEmpty()}"
        ).downloadCover(
            onFailure = { loadingState.show = false },
            onCallback = { shareParam, _ ->
                loadingState.show = false
                shareViewModel.shareParam = shareParam
                shareBottomState.showPlatforms = true
                shareBottomState.showMenus = false
                shareBottomState.show = true
            }
        )
    }
}
