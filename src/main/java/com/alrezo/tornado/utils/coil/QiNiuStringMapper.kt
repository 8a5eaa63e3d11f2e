/*
 * Rewrites Coil image URL strings on the main media domain to the image2 host, keeping path and
 * query, and returns any other string as a plain Uri; the scheme set and host constant are shared
 * with the Glide QiNiuModelLoader.
 */
package com.alrezo.tornado.utils.coil

import android.net.Uri
import androidx.core.net.toUri
import coil3.Extras
import coil3.map.Mapper
import coil3.request.Options
import com.alrezo.tornado.utils.glide.QiNiuModelLoader
import kotlin.text.Regex

class QiNiuStringMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options): Uri {
        val uri = data.toUri()
        val skip = options.extras[Extras.Key("skip")]?.toBoolean() == true
        val smtn = options.extras[Extras.Key("sm")]
        val hasQuery = Regex("!s[mn]\\d+|toJpg").containsMatchIn(data)
        // A missing host becomes the string "null", which fails the domain check and falls through
        // to the unchanged Uri.
        val host = uri.host.toString()
        // Hosts on the main domain, other than the image and download hosts, are redirected to the image host
        return if (uri.scheme in QiNiuModelLoader.SCHEMES
            && host.contains("media-cdn.example")
            && !host.startsWith("image2.media-cdn.example")
            && !host.startsWith("download.media-cdn.example")
        ) {
            (QiNiuModelLoader.HOST_IMAGE2 + (uri.path?.takeIf { it.isNotEmpty() } ?: "") + (uri.query?.takeIf { it.isNotEmpty() }?.let { "?$it" } ?: "")).toUri()
        } else {
            data.toUri()
        }
    }
}
