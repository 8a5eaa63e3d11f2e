/*
 * Builds a share card for one content item and sends it to a platform: a QR code is requested for
 * the item's key, then the title, cover and mini-program path go into a ShareParam whose cover is
 * downloaded before shareLink runs. loadingState.show is cleared on QR failure, on cover error and
 * on success.
 */
package com.lornera.app.v3.wemedia.article

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.shareLink

/**
 * 分享
 */
suspend fun doShare(
    bean: ContentBean,
    loadingState: LoadingState,
    shareViewModel: ShareViewModel,
    platform: Platform
) {
    fengViewModel.generateQRCode(
        ShareModel(type = 14).apply { keyID = bean.detaisKeyID }
    ).onFailure {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }.onSuccess {
        val sku = it
        val user = FengViewModel.userBean.takeIf { u -> u?.isAgency == 1 }
        // Only agency users get a name prefix: userName X gives "X分享", and everyone else gets an
        // empty string.
        val title = user?.userName?.plus("分享") ?: ""
        val referUrl = bean.xcAddressModels.firstOrNull { c ->
            c.type == 0 && c.cover != null
        }?.cover
        // Cover order: the first type 0 entry with a cover, then the first type 1 entry's video
        // image, then a fixed default image.
        val cover = referUrl ?: bean.xcAddressModels.firstOrNull { c ->
            c.type == 1
        }?.videoImageURL ?: "https://images.app.example/xc_home_bg.png"
        val agency = FengViewModel.userBean.takeIf { u -> u?.isAgency == 1 }
        // Non-agency users send an empty agencyUUID.
        val actorUuid = agency?.agencyUUID ?: ""
        val params =
            "/nostalgia/pages/Detailed/Detailed?keyid=${bean.detaisKeyID}&agencyUUID=$actorUuid"
        // The title puts the first address entry's text, or else the content title, in 《》 after
        // the prefix.
        ShareParam(
            qrCode = sku,
            title = "$title《${
                bean.xcAddressModels.firstOrNull()?.text ?: bean.title
            }》",
            miniPath = params,
            cover = cover
        ).downloadCover(
            onError = {
                loadingState.show = false
            },
            action = { share, _ ->
                loadingState.show = false
                shareViewModel.shareParam = share
                val content = shareViewModel.shareParam!!
                shareLink(
                    platform,
                    content.miniPath,
                    content.title,
                    content.text,
                    content.url,
                    content.file
                )
            }
        )
    }
}
