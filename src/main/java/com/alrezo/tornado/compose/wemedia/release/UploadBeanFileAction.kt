/*
 * Uploads a picked file through uploadMusic, passing the target bean along with the context and
 * view model.
 */
package com.alrezo.tornado.compose.wemedia.release

import android.content.Context

import com.mohamedrejeb.calf.io.KmpFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel

import kotlin.collections.first

class UploadBeanFileAction(
    private val files: List<KmpFile>,
    private val context: Context,
    private val viewModel: ArticleReleaseViewModel,
    private val bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean
) {
    suspend operator fun invoke() {
        // first() throws NoSuchElementException on an empty list, so at least one file is
        // required; any further files are ignored.
        files.first().uploadMusic(context, viewModel, bean)
    }

}
