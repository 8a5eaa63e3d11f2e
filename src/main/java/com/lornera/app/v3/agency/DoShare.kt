/*
 * Prepares and opens the share sheet for one goods item. It first requests a QR code for the item,
 * then builds share parameters and downloads the cover before showing the sheet. Every outcome
 * sets loadingState.show to false: a failed QR request, a failed cover download or a finished
 * download.
 */
package com.lornera.app.v3.agency

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun doShare(
    content: GroupListModel.ContentBean,
    loadingState: LoadingState,
    shareBottomState: ShareBottomState
) {
    fengViewModel.generateQRCode(
        ShareModel(1).apply {
            commodityDetailsKeyID = content.commodityDetailsKeyID
        }
    )
        .onFailure { e ->
            ToastUtil.showToast(e.message)
            loadingState.show = false
        }
        .onSuccess { qrCodeUrl ->
            val user = FengViewModel.userBean.let { user ->
                if (user.isAgency == 1) user
                else null
            }
            var subTitle = (user?.userName ?: "") + "分享的青禾集产品"
            var cover = content.goodsImg
            val miniPath =
                "pages/other/goodsDetails/xcxDetails/xcxDetails?commodityDetailsKeyID=${content.commodityDetailsKeyID}&agencyUUID=${(FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID ?: "")}"
            var param = ShareParam(
                qrCodeUrl,
                subTitle,
                cover,
                miniPath = miniPath
            )
            param.downloadCover(
                onError = {
                    loadingState.show = false
                },
                action = { param, file ->
                    loadingState.show = false
                    content.shareViewModel.shareParam = param
                    shareBottomState.show = true
                }
            )
        }
}
