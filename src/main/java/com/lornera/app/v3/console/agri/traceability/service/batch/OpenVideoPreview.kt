/*
 * Opens the PictureSelector preview screen for one company video by wrapping its URL in a
 * LocalMedia and handing it to the library's preview activity.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.myktx.getActivity
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper

private class OpenVideoPreview(
    private val context: Context,
    private val model: Company_video,
) : () -> Unit {
    override fun invoke() {
        // The builder needs an Activity, so the Context goes through getActivity first; position 0
        // with a one-item list starts the preview on this video.
        PictureSelector.create(context.getActivity())
            .openPreview()
            .setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
            .startActivityPreview(
                0,
                false,
                arrayListOf(
                    LocalMedia().also {
                        // The !! throws a NullPointerException when the video has no URL, so this
                        // action should only be reachable for videos whose url is set.
                        it.path = model.info.url!!
                        // The MIME type is fixed to video/mp4 whatever the real file is, which
                        // marks the item as a video for the preview.
                        it.mimeType = "video/mp4"
                    }
                )
            )
    }
}
