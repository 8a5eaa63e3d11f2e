/*
 * Describes content to share and turns its cover image into a local file through the app's Coil
 * loader. By default, url appends the Base64 of qrCode to a fixed share page, and text joins title
 * with url. downloadCover checks the disk cache first; otherwise it enqueues a load and reads the
 * cache again on success, storing the file before calling action.
 */
package com.lornera.app.v3.helper

import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.target.Target
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.encodeBase64
import java.io.File
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * 分享参数
 * @param qrCode 码
 * @param title 标题
 * @param cover 封面
 * @param url URL
 * @param text 文本
 * @param miniPath 小路径
 * @param onlyImage 只有图片
 */
@Serializable
data class ShareParam(
    val qrCode: Int, val title: String, val cover: String,
    val url: String = "https://app.share-host.example/share/t.html?s=".plus(encodeBase64(qrCode.toString())),
    val text: String = "$title $url",
    val miniPath: String? = null,
    val onlyImage: Boolean = false,
    val addWithPlayButton: Boolean = false
){
    /**
     * The constructor does not set this, so reading it before downloadCover has delivered a file
     * throws.
     */
    @Contextual
    lateinit var file: File
    fun downloadCover(
        onError: () -> Unit = {},
        action: (ShareParam, file: File) -> Unit,
    ) {
        // The cache key is the cover string itself, matching diskCacheKey below, so a hit skips
        // the request entirely.
        val cachedFile = SingletonImageLoader.get(MyApplication.instance).diskCache
            ?.openSnapshot(this.cover)?.use { it.data.toFile() }
        if (cachedFile != null) {
            file = cachedFile
            action(this, cachedFile)
            return
        }
        // Memory caching is disabled because the result is wanted as a disk-cache file keyed by
        // cover, which onSuccess reads back.
        SingletonImageLoader.get(MyApplication.instance).enqueue(
            ImageRequest.Builder(MyApplication.instance).data(this.cover).diskCacheKey(this.cover).memoryCachePolicy(CachePolicy.DISABLED)
                .target(
                    object : Target {
                        override fun onError(error: Image?) {
                            super.onError(error)
                            // The user sees this toast before the caller's onError runs.
                            ToastUtil.showToast("保存图片失败")
                            onError()
                        }

                        override fun onSuccess(result: Image) {
                            val f = SingletonImageLoader.get(MyApplication.instance).diskCache
                                ?.openSnapshot(cover)?.use { it.data.toFile() }
                            // If the disk cache is absent or has no entry, neither action nor
                            // onError is called.
                            if (f != null) {
                                file = f
                                action(this@ShareParam, f)
                            }
                        }

                        override fun onStart(placeholder: Image?) {
                            super.onStart(placeholder)
                        }
                    }
                )
                .build()
        )
    }
}
