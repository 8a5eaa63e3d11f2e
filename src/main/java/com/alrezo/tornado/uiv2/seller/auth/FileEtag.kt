package com.alrezo.tornado.uiv2.seller.auth

import com.qiniu.android.utils.Etag

import java.io.File

// Computes the Qiniu etag of a local file.
internal fun fileEtag(file: File): String = Etag.file(file)
