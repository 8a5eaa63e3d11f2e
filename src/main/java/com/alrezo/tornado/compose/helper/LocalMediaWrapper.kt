/*
 * Pairs a local file with optional picker media and its own upload view model. @Transient leaves
 * the view model out of Java serialization, but it still counts in data-class equality.
 */
package com.alrezo.tornado.compose.helper

import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlin.jvm.Transient

data class LocalMediaWrapper(
    val file: File,
    val media: LocalMedia? = null,
    @Transient val uploadViewModel: UploadViewModel = UploadViewModel()
)
