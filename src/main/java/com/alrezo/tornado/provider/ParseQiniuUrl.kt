/*
 * Rewrites a URL whose scheme is in QiNiuModelLoader.SCHEMES and whose host contains
 * "cdn-provider.example" to the image2 host, keeping its path and query; other URLs come back
 * unchanged, and null gives "".
 */
package com.alrezo.tornado.provider

import android.net.Uri
import android.text.TextUtils
import com.alrezo.tornado.utils.glide.QiNiuModelLoader

fun parse2Qiniu4video(url: String?): String {
    if (null == url) {
        return ""
    }
    val uri = Uri.parse(url)
    if (!QiNiuModelLoader.SCHEMES.contains(uri.scheme)) {
        return url
    }
    // Prefixing "" turns a null host into the text "null", so these checks come out false instead
    // of throwing.
    return if (("" + uri.host).contains("cdn-provider.example")) {
        if ((("" + uri.host).startsWith("image2"))
            || ("" + uri.host).startsWith("download")
        ) {
            url
        } else {
            "https://image2.cdn-provider.example" + (if (TextUtils.isEmpty(uri.path)) "" else uri.path) +
                    (if (!TextUtils.isEmpty(uri.query)) "?" + uri.query else "")
        }
    } else {
        url
    }
}
