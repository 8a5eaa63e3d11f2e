/*
 * Turns a chosen share platform into a share action: link share, a cover with a play overlay, an
 * image, a copied link, a system chooser, a poster or a private-message callback. doShare asks
 * buildShareParam for a ShareParam and branches on platform.type in the callback it passes.
 * buildShareParam fetches a QR code through a lifecycle coroutine the first time. It caches that
 * code and its Base64 form in fields, so later shares on the same instance build the link without
 * a new request.
 */
package com.alrezo.tornado.uiv2.common

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.mob.tools.utils.BitmapHelper
import com.lornera.app.v3.helper.ShareParam
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.myktx.dp2px
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.databinding.LayoutShareMiniBinding
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.copy
import com.alrezo.tornado.utils.sharePic
import com.alrezo.tornado.utils.shareLink

import java.io.File

/**
 * Holds listeners and cached QR data per fragment; the listeners must be assigned before doShare
 * is called.
 */
class ShareSheetDispatcher(private val fragment: Fragment) {
    /**
     * Called only for platform type 200; doShare then returns without calling onShared.
     */
    var imFriendShareListener: (() -> Unit)? = null
    var shareItemClickListener: ShareSheetDialog.OnShareItemClickListener? = null
    var paramsListener: ShareSheetDialog.OnGetParamsListener? = null
    /**
     * Parent into which the play-button layout is inflated so it can be captured as a bitmap;
     * without it shareWithPlayButton does nothing.
     */
    var fakeContainer: FrameLayout? = null
    /**
     * For types 0 to 6, chooses between a plain link share and a cover with a play overlay; it is
     * also copied into every ShareParam.
     */
    var addWithPlayButton: Boolean = false

    /**
     * 获取所到二维码后保存，后续直接使用，不再去请求
     */
    private var shareQrCodeData: String? = null
    /**
     *  shareQrCodeData 的Base64编码
     */
    private var shareBase64EncodeData: String? = null

    /**
     * Throws if paramsListener is unset. The branch below may run later, after the QR request, or
     * never, if onGetParams returns null or the request fails.
     */
    fun doShare(platform: Platform, shareViewModel: ShareViewModel) {
        if (paramsListener == null) {
            throw RuntimeException("Params must not be null, please setOnGetParamsListener.")
        }
        buildShareParam(shareViewModel) { shareParam ->
            if (shareParam.onlyImage) {
                //仅分享图片
                sharePic(platform, shareParam.file)
                // The image-only path skips both the platform switch and onShared.
                return@buildShareParam
            }
            when (platform.type) {
                0,
                1,
                2,
                3,
                4,
                5,
                6,
                -> {
                    // The play-button path is asynchronous, so onShared below can fire before the
                    // link is actually shared.
                    if (!addWithPlayButton) {
                        shareLink(
                            platform,
                            shareParam.miniPath,
                            shareParam.title,
                            shareParam.text,
                            shareParam.url,
                            shareParam.cover
                        )
                    } else {
                        shareWithPlayButton(platform, shareParam)
                    }
                }

                200 -> {
                    //私信好友
                    imFriendShareListener?.invoke()
                    return@buildShareParam
                }

                89 -> {
                    //复制链接
                    val context = fragment.requireContext()
                    context.copy(shareParam.url)
                    ToastUtil.showToast("复制成功")
                    return@buildShareParam
                }

                99 -> {
                    //其它
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"//纯文本
                    // Text and URL are joined with no separator, so text "Watch" and url "U" give
                    // "WatchU".
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareParam.text + shareParam.url)
                    fragment.startActivity(Intent.createChooser(shareIntent, "分享链接"))
                    return@buildShareParam
                }

                100 -> {
                    //分享海报
                    shareItemClickListener?.onSharePoster(shareQrCodeData!!)
                    return@buildShareParam
                }

                else -> {}
            }
            // Reached for types 0 to 6 and for any unlisted type, which therefore only report
            // onShared.
            shareItemClickListener?.onShared(platform)
        }
    }

    /**
     * Calls onGetParams again on every attempt, including the retry after the QR code arrives.
     */
    private fun buildShareParam(shareViewModel: ShareViewModel, onReady: (ShareParam) -> Unit) {
        paramsListener?.let {
            val shareModel = it.onGetParams()
            if (shareModel == null) {
                return
            }
            //仅图片参数判断
            if (shareModel.onlyImage) {
                val shareParam = ShareParam(
                    qrCode = 0,
                    title = shareModel.shareTitle ?: "",
                    cover = shareModel.coverUrl ?: "",
                    text = shareModel.shareText ?: "",
                    miniPath = shareModel.miniPath,
                    onlyImage = true,
                    addWithPlayButton = addWithPlayButton
                )
                // In image-only mode coverUrl must be non-null and is treated as a local file
                // path.
                shareParam.file = File(shareModel.coverUrl!!)
                shareViewModel.shareParam = shareParam
                onReady(shareParam)
                return
            }
            // First request: fetch the QR code, cache both forms, then recurse so the else branch
            // builds the link.
            if (shareBase64EncodeData == null) {
                fragment.lifeLaunch {
                    // A null share model ends the coroutine without a toast or callback.
                    val shareJson = paramsListener?.onGetShareModel() ?: return@lifeLaunch
                    val result = getFengViewModel().generateQRCode(shareJson.toString())
                    // On failure the exception message is shown and onReady is never called.
                    result.exceptionOrNull()?.apply {
                        ToastUtil.showToast(message)
                    }
                    if (result.isSuccess) {
                        shareQrCodeData = result.getOrThrow().toString()
                        shareBase64EncodeData = Base64Util.encodeData(shareQrCodeData!!)
                        buildShareParam(shareViewModel, onReady) //开始分享
                    }
                }
            } else {
                // The link carries the Base64 form of the cached QR data as the s query parameter.
                val shareLinkUrl = "https://share.example/t.html?s=${shareBase64EncodeData!!}"
                // qrCode is the cached data parsed as an Int, falling back to 0 when it is not
                // numeric.
                val shareParam = ShareParam(
                    qrCode = shareQrCodeData?.toIntOrNull() ?: 0,
                    title = shareModel.shareTitle ?: "",
                    cover = shareModel.coverUrl ?: "",
                    url = shareLinkUrl,
                    text = shareModel.shareText ?: "",
                    miniPath = shareModel.miniPath,
                    onlyImage = false, //false则为分享连接
                    addWithPlayButton = addWithPlayButton
                )
                //下载封面后再分享
                shareParam.downloadCover(
                    { onReady(shareParam) }
                ) { _, _ ->
                    shareViewModel.shareParam = shareParam
                    // Only this second callback stores the param in the view model; the first
                    // calls onReady without storing it.
                    onReady(shareParam)
                }
            }
        }
    }

    private fun shareWithPlayButton(platform: Platform, shareParam: ShareParam) {
        val fakeContainer = fakeContainer ?: return
        // Clears any earlier inflated layout so only one overlay is captured; the inflate below
        // attaches to the container.
        fakeContainer.removeAllViews()
        //获取封面Bitmap
        val shareButtonContentBinding = LayoutShareMiniBinding.inflate(
            fragment.layoutInflater,
            fakeContainer,
            true
        )
        shareButtonContentBinding.playView.visibility = View.VISIBLE
        // Types other than 0 get the play view widened to 150 dp, converted to pixels.
        if (platform.type != 0) {
            val layoutParams = shareButtonContentBinding.playView.layoutParams
            layoutParams.width = 150.dp2px.toInt()
            shareButtonContentBinding.playView.layoutParams = layoutParams
        }
        shareParam.downloadCover(
            {
                // This callback shares with the cover URL and draws no overlay.
                shareLink(
                    platform,
                    shareParam.miniPath,
                    shareParam.title,
                    shareParam.text,
                    shareParam.url,
                    shareParam.cover
                )
            }
        ) { _, file ->
            shareButtonContentBinding.imageView.post {
                try {
                    shareButtonContentBinding.imageView.setImageURI(Uri.fromFile(file))
                    val bitmap = BitmapHelper.captureView(
                        shareButtonContentBinding.constraintLayout,
                        shareButtonContentBinding.constraintLayout.width,
                        shareButtonContentBinding.constraintLayout.height
                    )
                    shareLink(
                        platform,
                        shareParam.miniPath,
                        shareParam.title,
                        shareParam.text,
                        shareParam.url,
                        bitmap
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    shareLink(
                        platform,
                        shareParam.miniPath,
                        shareParam.title,
                        shareParam.text,
                        shareParam.url,
                        shareParam.cover
                    )
                }
            }
        }
    }
}
