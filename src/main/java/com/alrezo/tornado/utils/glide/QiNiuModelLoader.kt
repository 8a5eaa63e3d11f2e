/*
 * Glide loader that takes http or https Uris on the main media domain, other than the image2 and
 * download hosts, and fetches them from the image2 host instead. The actual request goes to the
 * GlideUrl loader that the nested factory obtains from Glide. Glide consults handles before it
 * calls buildLoadData.
 */
package com.alrezo.tornado.utils.glide

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpUriLoader
import java.io.InputStream
import java.util.Collections
import java.util.HashSet
import kotlin.text.Regex

class QiNiuModelLoader(private val urlLoader: ModelLoader<GlideUrl, InputStream>) : HttpUriLoader(urlLoader) {
    companion object {
        val SCHEMES: Set<String> = Collections.unmodifiableSet(HashSet(listOf("http", "https")))
        const val HOST_DOWNLOAD = "https://download.media-cdn.example"
        const val HOST_IMAGE2 = "https://image2.media-cdn.example"

    }

    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        val hasQuery = Regex("!s[mn]\\d+|toJpg").containsMatchIn(model.toString())
        return urlLoader.buildLoadData(GlideUrl(HOST_IMAGE2 + (model.path?.takeIf { it.isNotEmpty() } ?: "") + (model.query?.takeIf { it.isNotEmpty() }?.let { "?$it" } ?: "")), width, height, options)
    }

    // Handles hosts on the main domain except the image and download hosts
    override fun handles(model: Uri): Boolean {
        // A null host interpolates as "null" and is rejected; the exclusions test only the
        // prefixes image2 and download.
        return model.scheme in SCHEMES && "${model.host}".contains("media-cdn.example") && (!"${model.host}".startsWith("image2") && !"${model.host}".startsWith("download"))
    }

    class QiNiuFactory : ModelLoaderFactory<Uri, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
            return QiNiuModelLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {
            // do nothing
        }
    }
}
