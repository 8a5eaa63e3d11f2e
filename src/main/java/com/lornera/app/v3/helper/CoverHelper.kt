/*
 * Shows a cover image slot that is a dashed empty box until an image is chosen, and renders the
 * chosen image once the model holds a cover. Data flows in one direction: a tap on an empty,
 * editable slot opens a single-image gallery picker with cropping. The picked file is wrapped and
 * stored in the model's coverMedia, and its upload is started right away. Upload progress from the
 * wrapper's upload view model drives a ring, a retry label or a check mark. When progress reaches
 * 1, the uploaded url is copied into cover, which switches the slot to showing the image.
 */
package com.lornera.app.v3.helper

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Both StateFlows are read from the passed model and also written back by this composable, so the
 * model owns the state. The cover is the shown image source, and coverMedia is the pending or
 * finished upload. readOnly blocks picking, retry and clearing, but tapping an existing cover
 * still opens the preview.
 */
@Composable
fun CoverItem(
    viewModel: CoverEditModel,
    modifier: Modifier = Modifier.padding(horizontal = 20.dp),
    ratio: Float? = 16f / 9f,
    readOnly: Boolean = false,
    title: (@Composable () -> Unit)? = {
        Text(
            text = "标题封面",
            modifier = Modifier.padding(vertical = 5.dp),
            fontSize = 16.sp
        )
    }
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val lifeCycleOwner = LocalLifecycleOwner.current

    // Collecting as state makes every write to either flow, including the ones this function
    // makes, trigger recomposition of the slot.
    val cover by viewModel.cover.collectAsState()
    val coverMedia by viewModel.coverMedia.collectAsState()

    Column {
        title?.invoke()

        val greenColor = colorResource(id = R.color.green_v5)
        // The stroke width and corner radius are computed here, outside the drawBehind lambda,
        // because drawRoundRect and Stroke take plain float sizes rather than dp.
        val strokeWidth = dpToPx(dp = 1.dp)
        val cornerRadius = dpToPx(dp = 5.dp)
        // The height is fixed at 90dp and the width follows the aspect ratio. For example, the
        // default 16/9 gives about 160dp wide, and a null ratio gives a 90 by 90 square.
        Box(
            modifier = modifier
                .height(90.dp)
                .aspectRatio(ratio ?: 1f),
            contentAlignment = Alignment.Center
        ) {
            // The Spacer is the clickable surface under the image. Its solid border is made fully
            // transparent while cover is null, so only the dashed outline drawn below shows in
            // that state.
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .aspectRatio(ratio ?: 1f)
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.grey_v2).copy(alpha = if (cover == null) 0f else 1f),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .background(color = colorResource(id = R.color.grey_v2))
                    .then(
                        // Dashed outline while no cover is set
                        if (cover != null) Modifier
                        else Modifier.drawBehind {
                            // The dash pattern is 10 on and 10 off in draw units, with phase 0. It
                            // is drawn behind the grey background, only when cover is null.
                            drawRoundRect(
                                color = greenColor,
                                cornerRadius = CornerRadius(cornerRadius),
                                style = Stroke(
                                    width = strokeWidth,
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(10f, 10f),
                                        0f
                                    )
                                )
                            )
                        }
                    )
                    .clickable {
                        // The tap is routed to a preview when a cover exists, and to the gallery
                        // when the slot is empty and editable. An empty read-only slot ignores
                        // taps.
                        if (cover != null) {
                            // The cover is converted to a one-item media list, and the preview
                            // opens at index 0 of that list.
                            PictureSelector
                                .create(context.getActivity())
                                .openPreview()
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .startActivityPreview(
                                    0,
                                    false,
                                    SelectorHelper.convert2LocalMedias(cover!!)
                                )
                        } else if (!readOnly) {
                            // The picker is limited to images, single-select mode and a maximum of
                            // one item. Because of this, the result callback below only needs the
                            // first entry.
                            PictureSelector
                                .create(context.getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setMaxSelectNum(1)
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .setCropEngine(
                                    ImageFileCropEngine(
                                        if (ratio != null) ImageFileCropEngine.avatarOptions.apply {
                                            // The crop is locked to ratio:1. For example, a ratio
                                            // of 16/9 asks for a crop about 1.78 times as wide as
                                            // it is tall. A null ratio falls back to the default
                                            // crop options.
                                            withAspectRatio(
                                                ratio,
                                                1f
                                            )
                                        } ?: ImageFileCropEngine.defaultOptions()
                                        else ImageFileCropEngine.defaultOptions()
                                    )
                                )
                                .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                                .forResult(
                                    object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(medias: ArrayList<LocalMedia>) {
                                            // The first entry is taken because selection is capped
                                            // at one image.
                                            val file = medias.first().toFile()
                                            val mediaWrapper = LocalMediaWrapper(
                                                file = file
                                            )
                                            // The coverMedia value is set before the upload
                                            // starts, so the progress overlay appears at once. The
                                            // cover itself stays null until the upload effect
                                            // further down sees progress reach 1.
                                            viewModel.coverMedia.value = mediaWrapper
                                            mediaWrapper.file.uploadFile(
                                                mediaWrapper.uploadViewModel
                                            )
                                        }

                                        override fun onCancel() {
                                        }

                                    }
                                )
                        }
                    }
            )

            // With no cover, an add glyph is centred over the dashed box. Otherwise the image, an
            // error label and a clear button are shown.
            if (cover == null) Icon(
                painter = painterResource(id = R.drawable.ic_baseline_add_24),
                modifier = Modifier.align(Alignment.Center),
                tint = colorResource(id = R.color.grey_v4)
            )
            else {
                // The error flag is remembered inside the non-null branch. It starts false each
                // time a cover appears and is reset by a later successful load.
                val error = remember {
                    mutableStateOf(false)
                }
                // The cover is cropped to fill the rounded box, and the placeholder is shown while
                // it loads.
                AsyncImage(
                    model = cover,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp)),
                    placeholder = painterResource(id = R.drawable.nong_long_16v9),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    onSuccess = {
                        error.value = false
                    },
                    onError = {
                        error.value = true
                    }
                )

                // The red label is shown centred over the image only after the load reports an
                // error.
                if (error.value) Text(
                    "封面异常", modifier = Modifier.align(Alignment.Center), color = colorResource(id = R.color.red)
                )

                // The clear button exists only when the slot is editable, and it uses the red
                // ripple configuration.
                if (!readOnly) CompositionLocalProvider(
                    LocalRippleConfiguration provides RippleRedM3
                ) {
                    // Clearing both flows returns the slot to the empty dashed state and removes
                    // the upload overlay. The offset of 24dp right and 24dp up moves the button
                    // out toward the top-right corner.
                    IconButton(
                        onClick = {
                            viewModel.cover.value = null
                            viewModel.coverMedia.value = null
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(24.dp, -24.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "Delete",
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(color = colorResource(id = R.color.white))
                                .padding(8.dp)
                                .size(10.dp)
                        )
                    }
                }
            }

            // The overlay is drawn only while a media wrapper exists. It sits on top of the image
            // and icon in the same centred Box.
            coverMedia?.also {
                val uploadProcess = it.uploadViewModel.uploadProcess.collectAsState()
                // The check-mark flag is remembered per composition of this block, so it starts
                // true again after a new pick re-enters the block.
                val showProgress = remember { mutableStateOf(true) }

                val process = uploadProcess.value
                // Once the upload finishes, take its url as the cover and hide the check mark after a while
                LaunchedEffect(key1 = process) {
                    if (uploadProcess.value == 1f) {
                        viewModel.cover.value = it.uploadViewModel.url
                        delay(3.seconds)
                        showProgress.value = false
                    }
                }

                // A progress value of -1 shows a label that restarts the upload of the same file
                // through the same upload view model when tapped. The tap is disabled in read-only
                // mode.
                if (process == -1f) Text(
                    "重试",
                    modifier = Modifier
                        .shadow(2.dp, CircleShape, true)
                        .clip(CircleShape)
                        .clickable(enabled = !readOnly) {
                            it.file.uploadFile(it.uploadViewModel)
                        }
                        .border(
                            1.dp,
                            colorResource(id = R.color.red_error),
                            CircleShape
                        )
                        .background(
                            color = colorResource(id = R.color.white),
                            shape = CircleShape
                        )
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    color = colorResource(id = R.color.red_error)
                )

                // Values from 0 up to but not including 1 show the ring and a truncated
                // percentage. For example, 0.437 becomes 43.7, which is shown as "43%". Null, -1
                // and 1 skip this branch.
                if (process != null && process >= 0f && process != 1f) {
                    CircularProgressIndicator(
                        progress = process,
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .background(
                                colorResource(id = R.color.white),
                                CircleShape
                            )
                    )

                    Text(
                        text = "${(process * 100).toInt()}%",
                        fontSize = 12.sp
                    )
                }

                // The check mark appears on completion and disappears after the three-second delay
                // in the effect above clears showProgress.
                if (process == 1f && showProgress.value) Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_check_24),
                    modifier = Modifier
                        .shadow(2.dp, CircleShape, true)
                        .border(
                            1.dp,
                            colorResource(id = R.color.green_v5),
                            CircleShape
                        )
                        .background(
                            colorResource(id = R.color.white),
                            CircleShape
                        )
                        .padding(3.dp),
                    tint = colorResource(id = R.color.green_v5)
                )
            }
        }
    }
}

/** [CoverItem] of this cover model, with the default title. */
@Composable
fun CoverEditModel.CoverItem(
    modifier: Modifier = Modifier.padding(horizontal = 20.dp),
    ratio: Float? = 16f / 9f,
    readOnly: Boolean = false,
) = CoverItem(viewModel = this, modifier = modifier, ratio = ratio, readOnly = readOnly)
