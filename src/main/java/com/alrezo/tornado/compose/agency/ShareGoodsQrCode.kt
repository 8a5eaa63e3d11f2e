/*
 * Shares a goods item by asking the shared view model for a QR code, wrapping it in share
 * parameters, downloading the cover image, then opening the share sheet. The loading indicator is
 * hidden on either failure and after the download; the sheet opens only when both steps succeed.
 */
package com.alrezo.tornado.compose.agency

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.ShareBottomState
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun shareGoodsQrCode(
    goods: GroupListModel.ContentBean,
    loadingState: LoadingState,
    shareBottomState: ShareBottomState,
) {
    fengViewModel.generateQRCode(ShareModel(1, commodityDetailsKeyID = goods.commodityDetailsKeyID)).apply {
        onFailure {
            ToastUtil.showToast(it.message)
            loadingState.show = false
        }
        onSuccess {
            // The title and the path use the current user's name and agencyUUID only when isAgency
            // is 1, and otherwise fall back to empty strings.
            val title = "${FengViewModel.userBean.takeIf { bean -> bean.isAgency == 1 }?.userName.orEmpty()}分享的农卷风产品"
            ShareParam(
                type = it,
                title = title,
                thumbModel = goods.goodsImg,
                path = "pages/other/goodsDetails/xcxDetails/xcxDetails?commodityDetailsKeyID=${goods.commodityDetailsKeyID}&agencyUUID=${FengViewModel.userBean.takeIf { userBean -> userBean.isAgency == 1 }?.agencyUUID.orEmpty()}"
            ).downloadCover(onFailure = {
                loadingState.show = false
            }) { shareParam, file ->
                loadingState.show = false
                // The parameters are set on this goods item's view model before the sheet is
                // shown.
                goods.shareViewModel.setShareParam(shareParam)
                shareBottomState.show = true
            }
        }
    }
}
