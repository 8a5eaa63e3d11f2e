/*
 * Computes a file's Qiniu Etag on the IO dispatcher, off the caller's thread.
 */
package com.alrezo.tornado.uiv2.seller

import com.qiniu.android.utils.Etag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

private suspend fun computeEtag(file: File):String{
    return withContext(Dispatchers.IO){ Etag.file(file) }
}
