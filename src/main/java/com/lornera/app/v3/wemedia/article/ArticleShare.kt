/*
 * Generates a QR code for the current address entry through the view model from getFengViewModel,
 * then builds share parameters: title, cover and mini-program page path. It downloads the cover
 * before opening the share sheet with platforms shown and menus hidden. Every failure path hides
 * the loading indicator, and a QR failure also toasts its message. On success the prepared
 * parameters go into shareViewModel.shareParam for the sheet.
 */
package com.lornera.app.v3.wemedia.article

import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareBottomState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun shareArticle(
    current: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    loadingState: LoadingState,
    articleViewModel: ArticleDetailsViewModel,
    shareViewModel: ShareViewModel,
    shareBottomState: ShareBottomState,
){


    val fengViewModel = getFengViewModel()
    val result = fengViewModel.generateQRCode(
        ShareModel(type = 14).apply {
            keyID = current.detaisKeyID
            detaisKeyID = current.detaisKeyID
            addressKeyID = current.addressKeyID
        }
    )
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
        loadingState.show = false
    }
    // The success value is the id of the generated QR code.
    result.onSuccess { agencyUserId ->
        val agencyUserIdInt: Int = agencyUserId.toInt() //分享者id
        // 图片取封面，视频取视频封面，都没有时用默认图
        val shareCover: String = current.run{
            // Any type other than 0 or 1 also ends up with the default image.
            if(type==0) cover
            else if (type== 1) videoImageURL
            else null
        } ?: "https://images.example/xc_home_bg.png"
        // The title starts empty. Only agency users (isAgency == 1) get a "name分享" prefix, and a
        // null userName adds nothing. For a name "A" and realTitle "T", the result is "A分享《T》",
        // while a non-agency user gets "《T》".
        var shareTitle = ""
        FengViewModel.userBean.let { userBean ->
            if(userBean.isAgency==1){
                shareTitle = userBean.userName?.let { it + "分享" } ?: ""
            }
        }
        // The article must already be loaded here, because value!! throws when it is null.
        articleViewModel.article.value!!.let { detailsBean ->
            val realTitle = detailsBean.xcAddressModels.firstOrNull()?.text ?: detailsBean.title
            shareTitle += "《${realTitle}》"
        }

        val detailsKeyId = articleViewModel.article.value!!.detaisKeyID
        // Non-agency users, and agency users with a null agencyUUID, send an empty agencyUUID
        // parameter.
        val shareAgencyUUId = FengViewModel.userBean.run{ if(isAgency==1) agencyUUID ?: "" else "" }
        val sharePage = "/nostalgia/pages/Detailed/VideoAndImage/index?videoimageurl=${shareCover}&detaisKeyID=${detailsKeyId}&agencyUUID=${shareAgencyUUId}"


        // The sheet state is set only after the cover download finishes, so the sheet never opens
        // with parameters that lack their image.
        ShareParam(
            qrCode = agencyUserIdInt,
            title = shareTitle,
            cover = shareCover,
            miniPath = sharePage
        ).downloadCover(
            onError = {
                loadingState.show = false
            },
            action = { shareParam, _ ->
                loadingState.show = false
                shareViewModel.shareParam = shareParam
                shareBottomState.title = "分享"
                shareBottomState.showPlatforms = true
                shareBottomState.showMenus = false
                shareBottomState.show = true
            }
        )
    }
}
