/*
 * Prepares and opens the share sheet for one image or video item. It first requests a QR code id,
 * then derives a cover, a description and a page path from the item and the current user. Next it
 * downloads the cover, and only after that fills the share bottom sheet and shows it. The loading
 * state is hidden on a request error and in both downloadCover callbacks.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.ShareBottomState
import com.alrezo.tornado.compose.helper.ShareParam
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun shareRequest(
    addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    loadingState: LoadingState,
    article: MutableState<EinsteinContentListModel.ContentBean?>,
    shareBottomState: ShareBottomState
) {
    val fengViewModel = getFengViewModel()
    val result =
        fengViewModel.generateQRCode(
            ShareModel(
                fetchType = 14,
                detaisKeyID = addressModel.detaisKeyID,
                addressKeyID = addressModel.addressKeyID,
                pic = 1
            )
        )
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    if (result.isSuccess) {
        val qrCodeId = result.getOrNull() as Int
        // Type 0 uses cover and type 1 uses videoImageURL. Any other type, or a null value, falls
        // back to a fixed default image.
        val cover = if (addressModel.type == 0) addressModel.cover else {
            if (addressModel.type == 1) addressModel.videoImageURL else null
        } ?: "https://image2.appcdn.example/xc_home_bg.png"
        // The user-name prefix is added only when the current user has isAgency == 1 and a
        // non-null userName. In every other case desc is just the first address model's text in
        // title brackets.
        val desc = FengViewModel.userBean?.takeIf { it.isAgency == 1 }?.userName.let {
            if (it == null) "" else "$it分享短视频"
        } + "《${article.value!!.xcAddressModels.first().text}》"
        // agencyUUID is filled in only for agency users and is otherwise empty.
        val page = "/nostalgia/pages/Detailed/VideoAndImage/index?videoimageurl=$cover&detaisKeyID=${article.value!!.detaisKeyID}&agencyUUID=${FengViewModel.userBean.takeIf { it.isAgency == 1 }?.agencyUUID.let { it1 -> if (it1 == null) "" else it1 }}"
        ShareParam(
            qrCodeId = qrCodeId,
            desc = desc,
            cover = cover,
            page = page,
        ).downloadCover({
            loadingState.show = false
        }, { shareParam, _ ->
            loadingState.show = false
            // The share parameters are stored on the item's own share view model before the sheet
            // is shown, and the sheet is set to show platforms and hide menus.
            addressModel.shareViewModel.setShareParam(shareParam)
            shareBottomState.title = "分享"
            shareBottomState.showPlatforms = true
            shareBottomState.showMenus = false
            shareBottomState.show = true
        })
    }
}
