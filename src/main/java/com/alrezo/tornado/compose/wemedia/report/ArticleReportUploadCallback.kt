/*
 * Turns a picker result into report images: each picked item becomes a LocalMediaWrapper whose
 * file upload starts at once, and the wrappers are appended after the images already shown in the
 * view model's list.
 */
package com.alrezo.tornado.compose.wemedia.report

import androidx.compose.runtime.State
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.compose.helper.toFile
import com.alrezo.tornado.compose.helper.uploadFile

class ArticleReportUploadCallback(
    private val viewModel: ArticleReportViewModel,
    private val imagesState: State<List<LocalMediaWrapper>>
) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(medias: ArrayList<LocalMedia>) {
        viewModel.images.value =
            imagesState.value.toMutableList().apply {
                addAll(medias.map {
                    LocalMediaWrapper(it.toFile()).apply {
                        uploadFile(this.file, this.uploadViewModel)
                    }
                })
            }
    }

    /**
     * Cancelling leaves the image list unchanged.
     */
    override fun onCancel() {
    }
}
