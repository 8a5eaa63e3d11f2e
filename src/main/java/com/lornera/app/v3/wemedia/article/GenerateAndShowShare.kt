package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.State
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

/**
 * Requests the share QR code for the current article, then prepares the share parameters
 * (title, cover and mini-program path) and opens the share bottom sheet once the cover is downloaded.
 */
suspend fun generateAndShowShare(
    modelDelegate: State<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState
) {
    // The view model comes from getFengViewModel, so this function needs no caller-supplied
    // instance.
    val fengViewModel = getFengViewModel()
    // The article model must be non-null here; a null value throws before any request is sent.
    val qrcode = fengViewModel.generateQRCode(
        ShareModel(type = 14).apply { keyID = with(modelDelegate.value!!) { detaisKeyID } }
    )
    // A failed request hides the loading indicator and shows the error; nothing else runs.
    qrcode.onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    // Success is checked separately because onFailure does not stop execution.
    if (qrcode.isSuccess) {
        val qrcodeImage = qrcode.getOrNull()!!
        // Agencies get their user name prefixed to the shared title
        val titlep =
            FengViewModel.userBean.takeIf { it.isAgency == 1 }?.userName?.let { "${it}分享" }.orEmpty() +
                    "《${
                        with(modelDelegate.value!!) {
                            xcAddressModels.firstOrNull()?.text ?: title
                        }
                    }》"
        // Prefer the first image cover, then the first video thumbnail, then the default background
        val cover =
            with(modelDelegate.value!!) { xcAddressModels.firstOrNull { it.type == 0 && it.cover != null }?.cover }
                ?: with(modelDelegate.value!!) { xcAddressModels.firstOrNull { it.type == 1 }?.videoImageURL }
                ?: "https://image2.media.example/xc_home_bg.png"
        // Non-agency users get an empty agencyUUID, giving "...&agencyUUID=" rather than the text
        // "null".
        val wxAppPath =
            "/nostalgia/pages/Detailed/Detailed?keyid=${with(modelDelegate.value!!) { detaisKeyID }}&agencyUUID=${with(FengViewModel.userBean) { if (isAgency == 1) agencyUUID else null }.orEmpty()}"
        // The loading indicator is hidden on both outcomes of the cover download.
        ShareParam(
            qrCode = qrcodeImage,
            title = titlep,
            cover = cover,
            miniPath = wxAppPath
        ).downloadCover(onError = { loadingState.show = false }) { param, _ ->
            loadingState.show = false
            // The parameters are stored before the sheet is shown, so it opens with this article's
            // data.
            shareViewModel.shareParam = param
            shareBottomState.showPlatforms = true
            // The sheet opens on the platform list with the menu list hidden.
            shareBottomState.showMenus = false
            shareBottomState.show = true
        }
    }
}
