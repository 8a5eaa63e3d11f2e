/*
 * Gets an ID for the share model's text from fengViewModel, then opens QRCodeActivity with a link
 * carrying that ID in Base64, plus the shop logo, sharing the QR image in the transition.
 */
package com.alrezo.tornado.uiv2.seller

import android.app.ActivityOptions
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.ui.zxing.QRCodeActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil

suspend fun ShopInfoManagerActivity.showShopQrCode(shareModel: ShareModel) {

    // Unlike the save helpers, no loading dialog is shown.
    val result = fengViewModel.generateQRCode(shareModel.toString())
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // The logo is null if no merchant is cached.
    result.onSuccess { id ->
        startActivity(
                QRCodeActivity.newIntent(
                        this,
                        "店铺二维码",
                        "https://share.shop.example/t.html?s=" + Base64Util.encodeData("$id"),
                        merchantViewModel.current.value?.logoUrl
                ),
                ActivityOptions.makeSceneTransitionAnimation(this, binding.imageViewQr, "qrcodeImage").toBundle()
        )
    }

}
