/*
 * Builds a share for one address entry of the current article. It asks the shared view model for a
 * QR code, picks a cover, composes a title and a mini-program path, and downloads the cover
 * through ShareParam. It then stores the parameters on the entry's share view model and opens the
 * share sheet with platforms only. For the cover, an image entry (type 0) with a cover uses that
 * cover, and a type 1 entry uses its video image URL. Anything else falls back to a fixed image
 * URL.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun doShare(
    addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    loadingState: LoadingState,
    article: MutableState<EinsteinContentListModel.ContentBean?>,
    shareBottomState: ShareBottomState
) {
    fengViewModel.generateQRCode(
        ShareModel(type = 14).apply {
            keyID = addressModel.detaisKeyID
            detaisKeyID = addressModel.detaisKeyID
            addressKeyID = addressModel.addressKeyID
            shareWhere = 1
        }
    ).onFailure {
        // On failure the message is shown and the loading indicator is hidden.
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess { code ->
        val cover: String = addressModel.takeIf { it.type == 0 && it.cover != null }?.cover
            ?: addressModel.takeIf { it.type == 1 }?.videoImageURL
            ?: "https://images.example/xc_home_bg.png"
        // Only agency users (isAgency == 1) get their user name plus a fixed suffix as a title
        // prefix; all other users get an empty prefix.
        val userName = FengViewModel.userBean.takeIf { it.isAgency == 1 }?.userName?.plus("分享短视频") ?: ""
        // The article must be non-null and its address list must be non-empty, or first() below
        // throws.
        val bean = article.value!!
        // agencyUUID follows the same rule as the title prefix and is empty for non-agency users.
        val url =
            "/nostalgia/pages/Detailed/VideoAndImage/index?videoimageurl=$cover&detaisKeyID=${bean.detaisKeyID}&agencyUUID=${FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID ?: ""}"
        ShareParam(
            code.toInt(),
            userName + "《" + bean.xcAddressModels.first().text + "》",
            cover,
            miniPath = url
        ).downloadCover({ loadingState.show = false }) { p, file ->
            loadingState.show = false
            // The prepared parameters are saved on the entry's share view model before the sheet
            // opens.
            addressModel.shareViewModel.shareParam = p
            // Title and flags are set before show, so the sheet opens already configured, with
            // platforms on and menus off.
            shareBottomState.apply {
                title = "分享"
                showPlatforms = true
                showMenus = false
                show = true
            }
        }
    }
}
