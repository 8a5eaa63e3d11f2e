/*
 * Passes only the first picked file to uploadMusic along with the address entry being edited; an
 * empty list makes first() throw NoSuchElementException.
 */
package com.lornera.app.v3.wemedia.release

import android.content.Context
import com.mohamedrejeb.calf.io.KmpFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel

private suspend fun pickAndUploadEditAudio(
    files: List<KmpFile>,
    context: Context,
    viewModel: ArticleReleaseViewModel,
    xcAddressModelsBean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
) {
    files.first().let { file ->
        uploadMusic(file, context, viewModel, xcAddressModelsBean)
    }
}
