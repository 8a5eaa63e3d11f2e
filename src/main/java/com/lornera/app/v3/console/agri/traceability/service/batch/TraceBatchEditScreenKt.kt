/*
 * Picks or previews a batch cover image and draws a dashed rounded outline. When the wrapper
 * already has an uploaded URL, pickCoverMedia only previews it. Otherwise it opens a single-image
 * gallery with a square crop, adds the chosen file to the view model's coverMedias list and starts
 * its upload. drawDashedOutline strokes a rounded rectangle over the whole drawing area.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import android.content.Context
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.toFile
import com.lornera.app.v3.helper.uploadFile
import com.lornera.myktx.activity
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper

// Previews the uploaded cover, or, when none is uploaded yet, picks a new one from the gallery
// and starts its upload.
private fun pickCoverMedia(wrapper: LocalMediaWrapper?, context: Context, viewModel: TraceBatchEditViewModel) {
    wrapper?.uploadViewModel?.url?.let {
        PictureSelector.create(context.activity).openPreview()
            .setSelectorUIStyle(SelectorHelper.uiStyle).setImageEngine(
                CoilEngine
            ).startActivityPreview(0, false, SelectorHelper.convert2LocalMedias(wrapper.uploadViewModel.url!!))
        // Returning here keeps the gallery from opening once a cover is uploaded.
        return
    }

    // The max count is 4 minus the covers already held, so 1 existing cover allows 3, and a null
    // list counts as 0.
    PictureSelector.create(context.activity).openGallery(SelectMimeType.ofImage())
        .setSelectionMode(SelectModeConfig.SINGLE).setMaxSelectNum(4 - (viewModel.coverMedias.value?.size?:0))
        .setSelectorUIStyle(SelectorHelper.uiStyle).setImageEngine(CoilEngine)
        .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions.apply { withAspectRatio(1f, 1f) }))
        .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6)).forResult(object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(medias: ArrayList<LocalMedia>) {
                // Only the first selected item is used.
                medias.first().let {
                    LocalMediaWrapper(it.toFile()).let {
                        // coverMedias must already hold a list here. The new wrapper is appended
                        // before its upload starts, so it appears in the list while the upload
                        // runs.
                        viewModel.coverMedias.value = viewModel.coverMedias.value!!.plus(it)
                        it.file.uploadFile(it.uploadViewModel)
                    }
                }
            }

            // Cancelling leaves coverMedias unchanged.
            override fun onCancel() {}
        })
}
private fun DrawScope.drawDashedOutline(color: Color, radius: Float, strokeWidth: Float) {
    // Dashes and gaps are each 10 pixels long.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
    drawRoundRect(
        color = color,
        size = this.size,
        cornerRadius = CornerRadius(radius),
        style = Stroke(
            width = strokeWidth,
            pathEffect = pathEffect
        )
    )
}
