/*
 * Requests a QR code for the current merchant and opens QRCodeActivity with a link built from the
 * Base64Util-encoded result and the merchant logo. The QR image view is animated as a shared
 * element, and a failure shows its message as a toast.
 */
package com.alrezo.tornado.uiv2.seller

import android.app.ActivityOptions
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.ui.zxing.QRCodeActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.ToastUtil

private suspend fun ShopManageFragment.showShopQrCode() {
    // Returns early when no merchant is loaded.
    val currentModel = merchantViewModel.current.value ?: return

    val share = ShareModel(3).apply { merchantID = currentModel.merchantID }
    fengViewModel.generateQRCode(share).onFailure { ToastUtil.showToast(it.message) }.onSuccess {
        startActivity(
            QRCodeActivity.newIntent(
                requireContext(),
                "店铺二维码",
                "https://app.example/shop/t.html?s=" + Base64Util.encodeData(it.toString()),
                currentModel.logoUrl
            ), ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                binding.imageViewQr,
                "qrcodeImage"
            )
                .toBundle()
        )
    }
}
