/*
 * Prepares and opens sharing for one article entry. It first requests a QR code and stops with a
 * toast if that fails. It then picks a cover image, builds the title and a page path carrying the
 * cover, detail key and agency id, and downloads the cover. After the download it stores the
 * parameters and opens the share sheet with platforms shown and menus hidden. The loading
 * indicator is hidden on every outcome.
 */
package com.alrezo.tornado.compose.wemedia.article

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.ShareBottomState
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun shareArticle(
    imageAndVideo: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    loadingState: LoadingState,
    articleDetailsViewModel: ArticleDetailsViewModel,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState,
) {
    val qr = fengViewModel.generateQRCode(
        ShareModel(
            14,
            detailKeyId = imageAndVideo.detaisKeyID,
            addressKeyId = imageAndVideo.addressKeyID,
            recommendType = 0,
        )
    )
        .onFailure { ToastUtil.showToast(it.message);loadingState.show = false }
        .getOrNull()
        ?: return
    // Image entries use their cover, video entries their preview image, otherwise a default background
    val addressCover =
        imageAndVideo.takeIf { it.type == 0 && it.cover != null }?.cover
            ?: imageAndVideo.takeIf { it.type == 1 && it.videoImageURL != null }?.videoImageURL
            ?: "https://images.example/xc_home_bg.png"
    // Agency fields apply only when the current user's isAgency is 1; for other users the title
    // has no name prefix and agencyUUID is an empty string.
    val userBean = FengViewModel.userBean.takeIf { it.isAgency == 1 }
    val shareTitle =
        (userBean?.userName?.let { "${it}分享" } ?: "")
            .plus("《" + articleDetailsViewModel.article.value!!.xcAddressModels.first().text + "》")
    val detaisKeyID = articleDetailsViewModel.article.value!!.detaisKeyID
    val agencyUUID = FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID ?: ""

    ShareParam(
        QRCode = qr,
        coverUrl = addressCover,
        shareTitle = shareTitle,
        path = "/nostalgia/pages/Detailed/VideoAndImage/index?videoimageurl=$addressCover&detaisKeyID=$detaisKeyID&agencyUUID=$agencyUUID"
    ).downloadCover({ loadingState.show = false }) { shareParam, file ->
        loadingState.show = false
        // The parameters delivered by downloadCover are stored before the sheet flags are set, and
        // show is set last.
        shareViewModel.shareParam = shareParam
        shareBottomState.title = "分享"
        shareBottomState.showPlatforms = true
        shareBottomState.showMenus = false
        shareBottomState.show = true
    }
}
