/*
 * Describes something to share, made of a numeric code, a title and a cover image URL, and turns
 * the cover into a local file for a caller. downloadCover looks the cover up in Coil's disk cache.
 * On a miss it downloads the cover into that cache under the same key and looks it up again.
 */
package com.alrezo.tornado.compose.helper

import android.graphics.drawable.Drawable
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.encodeBase64
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.io.File

@Serializable
data class ShareParam(
    val qrCode: Int,
    val title: String,
    val cover: String,
    val url: String = "https://app.example/share/t.html?s=${qrCode.toString().encodeBase64()}",
    val text: String = "$title $url",
    val miniPath: String? = null,
) {
    /**
     * This is not a constructor property, and only downloadCover sets it, so reading it earlier
     * throws.
     */
    @Contextual
    lateinit var file: File
    fun downloadCover(
        onError: () -> Unit = {},
        action: (ShareParam, File) -> Unit,
    ) {
        // use closes the snapshot once its file path has been read.
        val path = coil.Coil.imageLoader(MyApplication.instance)
            .diskCache
            ?.openSnapshot(cover)
            ?.use { it.data.toFile() }
        if (path != null) {
            file = path
            // On a cache hit the callback runs synchronously, before downloadCover returns.
            action(this, file)
        } else // not in the disk cache yet: download the cover first
            coil.Coil.imageLoader(MyApplication.instance).enqueue(
                ImageRequest.Builder(MyApplication.instance)
                    .data(cover)
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .diskCacheKey(cover)
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) {}

                        override fun onError(error: Drawable?) {
                            ToastUtil.showToast("保存图片失败")
                            onError()
                        }

                        override fun onSuccess(result: Drawable) {
                            coil.Coil.imageLoader(MyApplication.instance)
                                .diskCache
                                ?.openSnapshot(cover)
                                ?.use { it.data.toFile() }?.let {
                                    file = it
                                    action(this@ShareParam, file)
                                }
                        }
                    })
                    .build()
            )
    }
}
