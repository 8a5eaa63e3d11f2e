/*
 * Requests a share QR code for an article, then builds a share title, a cover image and a
 * mini-program path from the article and the current user. It downloads the cover and shares
 * straight to the given platform. The loading indicator is switched off on every outcome: QR
 * failure, cover download failure and success.
 */
package com.alrezo.tornado.compose.wemedia.article

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.shareLink

suspend fun quickShareArticle(
    bean: EinsteinContentListModel.ContentBean,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    platform: Platform,
) {
    fengViewModel.generateQRCode(
        ShareModel(14, null, null, null, null, null, null, null, null, null, null, contentForwardKeyID = bean.detaisKeyID, null, 0)
    ).onSuccess {
        // The user-name prefix is added only when the logged-in user is an agency (isAgency == 1).
        // Otherwise the title is just the bracketed text of the first address. first() throws if
        // xcAddressModels is empty.
        val user = FengViewModel.userBean.takeIf { it?.isAgency == 1 }
        val text = (user?.userName?.plus("分享") ?: "") + "《${bean.xcAddressModels.first().text}》"
        // The cover is chosen in this order: the first type 0 entry with a non-null cover, then
        // the videoImageURL of the first type 1 entry, then a fixed default image. For example,
        // the list [type 1 video, type 0 with cover] yields the type 0 cover.
        val cover = bean.xcAddressModels.find { it.type == 0 && it.cover != null }?.cover
            ?:
            bean.xcAddressModels.find { it.type == 1 }?.videoImageURL
            ?:
            "https://images.example/xc_home_bg.png"
        // agencyUUID is filled in only for agency users. For other users the query parameter is
        // left empty.
        val url = "/nostalgia/pages/Detailed/Detailed?keyid=${bean.detaisKeyID}&agencyUUID=${
            FengViewModel.userBean.takeIf { it.isAgency == 1 }
                ?.agencyUUID.orEmpty()
        }"
        // The cover URL goes into url, which is the image that downloadCover fetches. The
        // mini-program path goes into miniPath.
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
            // The downloaded parameters are stored on the view model first, because shareLink
            // reads every field back from it.
            shareViewModel.shareParam = downloadedParam
            shareLink(
                platform,
                miniPath = shareViewModel.shareParam!!.miniPath,
                shareViewModel.shareParam!!.title,
                shareViewModel.shareParam!!.text,
                shareViewModel.shareParam!!.url,
                shareViewModel.shareParam!!.file
            )
        }
    }.onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
}
