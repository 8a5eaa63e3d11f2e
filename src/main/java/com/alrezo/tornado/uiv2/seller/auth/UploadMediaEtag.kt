/*
 * Computes a file's Qiniu Etag hash as a suspend call.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.qiniu.android.utils.Etag
import java.io.File

internal suspend fun uploadMediaEtag(file: File): String = Etag.file(file)
