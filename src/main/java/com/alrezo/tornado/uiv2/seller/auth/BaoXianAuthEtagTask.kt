/*
 * Computes Qiniu's Etag for a file, blocking the calling thread while the file is read.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.qiniu.android.utils.Etag
import java.io.File

internal class BaoXianAuthEtagTask(private val file: File) {
    fun run(): String = Etag.file(file)
}
