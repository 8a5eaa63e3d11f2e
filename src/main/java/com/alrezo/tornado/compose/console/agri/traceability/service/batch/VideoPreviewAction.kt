/*
 * Opens PictureSelector's full-screen preview for one company video when invoked, for example as a
 * click handler.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import android.content.Context

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.myktx.activity
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper

class VideoPreviewAction(private val context: Context, private val model: Company_video) : () -> Unit {
    override fun invoke() {
        // The builder is styled with the shared selector UI style and Coil engine before the
        // preview starts.
        val live = PictureSelector.create(context.activity)
            .openPreview()
            .setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
        val localMedia = LocalMedia()
        // The non-null assertion means a video whose info.url is null throws instead of opening an
        // empty preview.
        localMedia.path = model.info.url!!
        localMedia.mimeType = "video/mp4"
        // With a one-item list, start position 0 always shows this video.
        live.startActivityPreview(0, false, arrayListOf(localMedia))
    }
}
