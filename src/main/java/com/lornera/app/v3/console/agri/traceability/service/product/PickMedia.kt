/*
 * Uses the PictureSelector library to show product covers full screen or to add a new one, and
 * keeps the editor's cover list in step with each pick. A new pick becomes a LocalMediaWrapper,
 * which holds both the local file and the uploadViewModel that reports upload progress. Whether a
 * later tap on that cover previews or picks again depends only on whether its uploadViewModel has
 * produced a url yet. The file also has a private DrawScope helper that strokes a dashed rounded
 * rectangle.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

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
import java.util.ArrayList

// Previews an already uploaded cover; otherwise picks a new image, crops it square,
// appends it to the covers and starts its upload.
internal fun pickMedia(
    coverMedias: LocalMediaWrapper?,
    context: Context,
    viewModel: TraceProductEditViewModel,
) {
    // Only a cover whose upload has produced a url is previewed. Any other tap, including on a
    // cover still uploading, opens the gallery.
    if (coverMedias?.uploadViewModel?.url != null) {
        // The preview gets a one-item list built from the uploaded url and opens at position 0. It
        // shows the remote image, not the local file the wrapper was created from.
        PictureSelector.create(context.activity).openPreview().setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine).startActivityPreview(
                0, false, SelectorHelper.convert2LocalMedias(
                    coverMedias.uploadViewModel.url!!
                )
            )
    } else {
        // The selection cap counts the covers already present, and a null list counts as none. For
        // example, with one cover already added the cap is 4 - 1 = 3. The crop engine works on a
        // copy of the shared avatar options with a 1:1 ratio applied on top.
        PictureSelector.create(context.activity).openGallery(SelectMimeType.ofImage())
            .setSelectionMode(
                SelectModeConfig.SINGLE
            ).setMaxSelectNum(4 - (viewModel.coverMedias.value?.size ?: 0))
            .setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
            .setCropEngine(ImageFileCropEngine(ImageFileCropEngine.avatarOptions.apply {
                // Forces a 1:1 crop on top of the shared avatar options.
                withAspectRatio(
                    1f, 1f
                )
            })).setPermissionDescriptionListener(
                SelectorHelper.onPermissionDescriptionListener(
                    6
                )
            ).forResult(object : OnResultCallbackListener<LocalMedia> {
                // The callback runs after the crop, so the LocalMedia received here already
                // describes the cropped square image.
                override fun onResult(result: ArrayList<LocalMedia>) {

                    // Selection mode is SINGLE, so only the first result is used.
                    val localMedia = result.first()
                    // The wrapper is built from the local file only; its uploadViewModel has no
                    // url until uploadFile finishes.
                    val wrapper = LocalMediaWrapper(file = localMedia.toFile())
                    // A new list is assigned instead of mutating the old one, so observers of
                    // coverMedias see the change. The current value must be non-null here.
                    viewModel.coverMedias.value = viewModel.coverMedias.value!! + wrapper
                    // The upload starts only after the wrapper is in the list, so the new cover
                    // appears at once while its upload runs.
                    wrapper.file.uploadFile(wrapper.uploadViewModel)

                }

                // Cancelling the gallery leaves the cover list and any running uploads as they
                // were.
                override fun onCancel() {
                }
            })

    }
}

/**
 * No topLeft or size is passed, so the rectangle covers the whole draw area. The stroke is centred
 * on that edge, so half of strokeWidth falls outside the bounds. cornerRadius is in pixels and
 * applies to both axes.
 */
private fun DrawScope.drawDashedBorder(
    strokeColor: Color, cornerRadius: Float, strokeWidth: Float
) {
    // Dashes are 10 px drawn and 10 px blank, starting at phase 0.
    this.drawRoundRect(
        color = strokeColor, style = Stroke(
            width = strokeWidth, pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 10f), 0f
            )
        ), cornerRadius = CornerRadius(cornerRadius)
    )
}
