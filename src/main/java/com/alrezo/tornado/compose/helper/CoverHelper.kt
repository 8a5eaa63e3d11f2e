/*
 * Renders a cover-image slot bound to a CoverEditModel, switching between an empty picker state
 * and an image state based on the model's cover LiveData. Tapping the empty slot opens the
 * PictureSelector gallery with cropping; the picked file is wrapped, stored in coverMedia and its
 * upload is started. An overlay observes that wrapper's upload progress, showing a ring, a retry
 * button or a check mark. When progress reaches 1.0 the uploaded URL is copied into cover, which
 * flips the slot to the image state with tap-to-preview and a remove button.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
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
import com.lornera.myktx.activity
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.ui.theme.rippleRedM3
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.ImageFileCropEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Composable cover slot; ratio null drops the aspect-ratio constraint and uses default crop
 * options, readOnly blocks picking, removing and retrying but still allows previewing, and a null
 * title shows no header.
 */
@Composable
fun CoverItem(
    viewModel: CoverEditModel,
    modifier: Modifier = Modifier,
    ratio: Float? = 16f / 9f,
    readOnly: Boolean = false,
    title: (@Composable () -> Unit)? = {},
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both LiveData values are observed so any assignment to cover or coverMedia, from here or
    // elsewhere, recomposes the slot; cover holds the finished URL, coverMedia the in-flight
    // upload.
    val coverUrl = viewModel.cover.observeAsState()
    val coverMediaWrapper = viewModel.coverMedia.observeAsState()

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        title?.invoke()
        val lineColor = colorResource(id = R.color.green_v5)
        // Pixel sizes are computed here because the drawBehind lambda below draws in pixels, not
        // dp.
        val strokeWidthPx = 1.dp.dpToPx()
        val rectCornersRadius = 5.dp.dpToPx()
        // Height is fixed at 90dp, so with a ratio the width follows from it: 16f / 9f gives 90 ×
        // 16 / 9 = 160dp; with ratio null the box takes the width its parent gives it.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .height(90.dp)
                .run {
                    if (ratio != null) aspectRatio(ratio) else this
                },
            contentAlignment = Alignment.Center,
        ) {
            // The Spacer is the clickable surface and background; its solid border is fully
            // transparent while cover is null, so only the dashed outline shows in the empty
            // state.
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .run { if (ratio != null) aspectRatio(ratio) else this }
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.grey_v2)
                            .copy(alpha = if (coverUrl.value == null) 0f else 1f),
                        shape = RoundedCornerShape(10.dp),
                    )
                    .background(colorResource(id = R.color.grey_v2))
                    .run {
                        // Dashed outline while no cover is set
                        if (coverUrl.value != null) this
                        else this.drawBehind {
                            // Dashes are 10px drawn, 10px gap, with corners matching the 5dp
                            // radius computed above.
                            drawRoundRect(
                                color = lineColor,
                                style = Stroke(
                                    width = strokeWidthPx,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                ),
                                cornerRadius = CornerRadius(rectCornersRadius)
                            )
                        }
                    }
                    .clickable {
                        // With a cover set, a tap previews the single URL at index 0; readOnly
                        // does not block this branch.
                        if (coverUrl.value != null) {
                            PictureSelector.create(context.activity)
                                .openPreview()
                                .setSelectorUIStyle(SelectorHelper.getUiStyle())
                                .setImageEngine(CoilEngine)
                                .startActivityPreview(
                                    0,
                                    false,
                                    SelectorHelper.convert2LocalMedias(arrayOf(coverUrl.value!!))
                                )

                        } else {
                            // Only the empty state's gallery picker is blocked when readOnly.
                            if (readOnly) return@clickable
                            // Single-image picker; when a ratio is given the crop uses avatar
                            // options locked to ratio:1, so 16f / 9f crops to about 1.78:1,
                            // otherwise the default crop options apply.
                            PictureSelector.create(context.activity)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .setMaxSelectNum(1)
                                .setSelectorUIStyle(SelectorHelper.getUiStyle())
                                .setImageEngine(CoilEngine)
                                .setCropEngine(
                                    ImageFileCropEngine(
                                        if (ratio != null) ImageFileCropEngine.getAvatarOptions()
                                            .apply { withAspectRatio(ratio, 1f) } else ImageFileCropEngine.getDefaultOptions()
                                    )
                                )
                                .setPermissionDescriptionListener(SelectorHelper.onPermissionDescriptionListener(6))
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    // Relies on the single-select result holding at least one
                                    // item, since first() throws on an empty list.
                                    override fun onResult(medias: ArrayList<LocalMedia>) {
                                        with(LocalMediaWrapper(medias.first().toFile())) {
                                            // coverMedia is set before the upload starts so the
                                            // progress overlay below appears and observes this
                                            // wrapper's uploadViewModel from the beginning.
                                            viewModel.coverMedia.value = this
                                            file.uploadFile(uploadViewModel)
                                        }
                                    }

                                    // Cancelling the picker leaves cover and coverMedia unchanged.
                                    override fun onCancel() {}
                                })
                        }
                    }
            )
            // The plus icon marks the empty slot and is drawn over the dashed Spacer.
            if (coverUrl.value == null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_add_24),
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(id = R.color.grey_v4)
                )
            }
            // isError is remembered inside this branch, so it starts false each time a cover
            // appears and is reset by a later successful load.
            coverUrl.value?.let { url ->
                var isError by remember { mutableStateOf(false) }
                AsyncImage(
                    url,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp)),
                    onSuccess = { isError = false },
                    onError = { isError = true },
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    placeholder = painterResource(id = R.drawable.nong_long_16v9),
                )
                if (isError) {
                    // Shown over the placeholder when the image fails to load; the cover value
                    // itself is kept.
                    Text(text = "封面异常", modifier = Modifier.align(Alignment.Center), color = colorResource(id = R.color.red))
                }
                // Removing clears both cover and coverMedia, which returns the slot to the empty
                // state and also removes the upload overlay.
                if (!readOnly) {
                    CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                        // The offset moves the button 24dp right and 24dp up so it straddles the
                        // box's top-right corner.
                        IconButton(
                            onClick = {
                                viewModel.cover.value = null
                                viewModel.coverMedia.value = null
                            },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(24.dp, -24.dp),
                        ) {
                            // The plus icon rotated 45° serves as a close cross on a white circle.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_add_24),
                                modifier = Modifier
                                    .rotate(45f)
                                    .background(colorResource(id = R.color.white), CircleShape),
                                tint = colorResource(id = R.color.red)
                            )
                        }
                    }
                }
            }
            // The overlay exists only while a wrapper is held; it observes that wrapper's own
            // progress LiveData.
            coverMediaWrapper.value?.let { wrapper ->
                val uploadProcess =
                    wrapper.uploadViewModel.uploadProcess.observeAsState()
                // Controls how long the success check stays visible after the upload completes.
                val showShadow = remember { mutableStateOf(true) }
                // Keyed on the progress value, so each change relaunches the effect and cancels
                // any pending delay; at exactly 1.0 the uploaded URL becomes the cover, and the
                // check is hidden 3 seconds later.
                LaunchedEffect(uploadProcess.value) {
                    if (uploadProcess.value == 1.0f) {
                        viewModel.cover.value = wrapper.uploadViewModel.url
                        delay(3.seconds)
                        showShadow.value = false
                    }
                }
                // A progress value of -1 is handled as a failed upload; the retry button reuses
                // the same file and uploadViewModel, and clicking it is disabled in readOnly mode.
                if (uploadProcess.value == -1f) {
                    Text(text = "重试",
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .clip(CircleShape)
                            .clickable(enabled = !readOnly) {
                                wrapper.file.uploadFile(wrapper.uploadViewModel)
                            }
                            .border(1.dp, colorResource(id = R.color.red_error), CircleShape)
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                        color = colorResource(id = R.color.red_error))
                }
                // The ring shows only for values in [0, 1); the label truncates, so 0.42 shows
                // "42%" and 0.999 shows "99%".
                if (uploadProcess.value != null && uploadProcess.value!! >= 0 && uploadProcess.value != 1.0f) {
                    CircularProgressIndicator(
                        progress = uploadProcess.value!!,
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .background(colorResource(id = R.color.white), CircleShape)
                    )
                    Text(text = "${(uploadProcess.value!! * 100).toInt()}%", fontSize = 12.sp)
                }
                // At 1.0 the check replaces the ring until the effect above sets showShadow to
                // false.
                if (uploadProcess.value == 1.0f && showShadow.value) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_check_24),
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .border(1.dp, colorResource(id = R.color.green_v5), CircleShape)
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(3.dp),
                        tint = colorResource(id = R.color.green_v5)
                    )
                }
            }
        }
    }
}
