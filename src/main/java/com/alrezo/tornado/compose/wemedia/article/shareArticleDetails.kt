/*
 * Prepares the same QR code, title, cover and mini-program path as the quick share. Instead of
 * sharing to one platform, it stores the downloaded parameters and opens the share bottom sheet on
 * its platform list. The content comes from a State holder, which must be non-null when this is
 * called. The loading indicator is hidden on every outcome.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.ShareBottomState
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun shareArticleDetails(
    contentState: State<EinsteinContentListModel.ContentBean?>,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState
) {
    // Throws if the content is null. The QR request uses this snapshot, while later lines re-read
    // contentState.value after the request returns.
    val bean = contentState.value!!
    fengViewModel.generateQRCode(
        ShareModel(14, null, null, null, null, null, null, null, null, null, null, contentForwardKeyID = bean.detaisKeyID, null, 0)
    ).onSuccess {
        // The user-name prefix is added only for agency users. first() throws when there are no
        // addresses.
        val user = FengViewModel.userBean.takeIf { it?.isAgency == 1 }
        val text = (user?.userName?.plus("分享") ?: "") + "《${contentState.value!!.xcAddressModels.first().text}》"
        // The cover falls back from a type 0 cover, to a type 1 video image, to a fixed default.
        val cover = contentState.value!!.xcAddressModels.find { it.type == 0 && it.cover != null }?.cover
            ?:
            contentState.value!!.xcAddressModels.find { it.type == 1 }?.videoImageURL
            ?:
            "https://images.example/xc_home_bg.png"
        val url = "/nostalgia/pages/Detailed/Detailed?keyid=${contentState.value!!.detaisKeyID}&agencyUUID=${
            FengViewModel.userBean.takeIf { it.isAgency == 1 }
                ?.agencyUUID.orEmpty()
        }"
        val param = ShareParam(
            qrRes = it,
            title = text,
            url = cover,
            miniPath = url
        )
        param.downloadCover(ifError = {
            loadingState.show = false
        }) { downloadedParam, _ ->
            loadingState.show = false
            // The parameters are stored before the sheet is shown, so the sheet has them when it
            // opens.
            shareViewModel.shareParam = downloadedParam
            // The platform list is shown and the menus are hidden before the sheet becomes
            // visible.
            shareBottomState.showPlatforms = true
            shareBottomState.showMenus = false
            shareBottomState.show = true
        }
    }.onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
}
