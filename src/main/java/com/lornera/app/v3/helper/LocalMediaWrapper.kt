/*
 * Pairs a local file with its optional picker media and upload state.
 */
package com.lornera.app.v3.helper

import com.luck.picture.lib.entity.LocalMedia
import java.io.File

data class LocalMediaWrapper(
    val file: File,
    val media: LocalMedia? = null,
    @Transient
    val uploadViewModel: UploadViewModel = UploadViewModel(),
)
