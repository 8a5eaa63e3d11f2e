/*
 * Requests a share QR code. On failure it toasts the error; on success it renders the share url as
 * a PNG in a temp cache file, stores the share parameters on the share view model and shows the
 * code. Both paths hide the loading indicator.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import android.graphics.Bitmap
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

internal suspend fun shareQrCode(
    load: LoadingState,
    shareViewModel: ShareViewModel,
    onShowQrcode: () -> Unit,
    context: Context
) {
    fengViewModel.generateQRCode(ShareModel(10)).onFailure {
        ToastUtil.showToast(it.message)
        load.show = false
    }.onSuccess {
        // The share title starts with the user name only when isAgency equals 1; otherwise the
        // name part is empty.
        ShareParam(
            it,
            "${(FengViewModel.userBean.takeIf { u -> u.isAgency == 1 }?.userName).orEmpty()}邀请你来玩农卷风哦",
            "empty"
        ).apply {
            // Each share gets a fresh, randomly named file in the cache directory.
            file = File.createTempFile(UUID.randomUUID().toString(), ".png", context.cacheDir)
            val qrCodeBitmap =
                ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, 450, 450, null)
            if (qrCodeBitmap != null) {
                // 将QR Code的Bitmap对象保存到分享图片文件中
                FileOutputStream(file).use { out ->
                    qrCodeBitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        80,
                        out
                    ) // 80表示质量
                    out.flush()
                }
            }
        }.let { param ->
            shareViewModel.shareParam = param
        }
        // Loading is hidden before the QR code is shown.
        load.show = false
        onShowQrcode()
    }
}
