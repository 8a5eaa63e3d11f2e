package com.alrezo.tornado.uiv2.seller.auth

import com.qiniu.android.utils.Etag
import java.io.File

/**
 * Computes the Qiniu Etag hash of the face image file content.
 */
internal suspend fun shiMingAuthFaceEtag(file: File): String {
    return Etag.file(file)
}
