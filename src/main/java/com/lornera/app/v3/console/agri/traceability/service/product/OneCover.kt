/*
 * Renders one square cover tile for a product edit screen, driven by a nullable media wrapper and
 * the shared edit view model. If the wrapper has no URL, the tile shows a dashed outline and a
 * plus icon. With a URL it shows the image, an error label if loading fails, and a corner button
 * that removes the wrapper from the view model's cover list. When a wrapper exists, its upload
 * progress flow is collected and turned into an overlay: a retry chip, a percentage spinner, or a
 * check mark that hides three seconds after completion.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Cover picture tile: tapping picks media; shows the uploaded image with a remove
// button, and the upload progress, retry and done states of the cover.
@Composable
internal fun OneCover(
    wrapper: LocalMediaWrapper?,
    modifier: Modifier = Modifier,
    model: TraceProductEditViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    // The colour is read here, outside drawBehind, because colorResource is composable and cannot
    // be called inside the draw lambda.
    val cTrace = colorResource(R.color.green_v5)

    // drawCoverBorder works in DrawScope pixels, not dp, so the sizes are converted first.
    // strokePx is used as both the stroke width and the inset, and cornerPx as the corner radius.
    val strokePx = 1.dp.dpToPx()
    val cornerPx = 5.dp.dpToPx()

    Box(
        modifier = modifier
            .width(90.dp)
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // A null wrapper and a wrapper without a URL are treated the same: both show the empty
        // dashed state.
        val url = wrapper?.uploadViewModel?.url
        // The spacer is the tappable background layer. Its solid border is fully transparent while
        // url is null, so only the dashed outline shows, and fully opaque once a URL exists.
        Spacer(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxSize()
                .aspectRatio(1f)
                .border(
                    1.dp,
                    colorResource(R.color.grey_v2).copy(alpha = if (url == null) 0f else 1f),
                    RoundedCornerShape(10.dp)
                )
                .background(color = colorResource(R.color.grey_v2))
                .then(
                    if (url == null) {
                        // Only while url is null does drawBehind paint the dashed outline beneath
                        // the spacer's content.
                        Modifier.drawBehind {
                            drawCoverBorder(
                                color = cTrace,
                                outer = cornerPx,
                                inner = strokePx,
                                scope = this
                            )
                        }
                    } else {
                        Modifier
                    }
                )
                .clickable {
                    // The tap works in every state, with or without an image, and passes the
                    // wrapper (possibly null) to pickMedia with the context and view model.
                    pickMedia(wrapper, context, model)
                }
        )

        if (url == null) {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_add_24),
                modifier = Modifier.align(Alignment.Center),
                tint = colorResource(R.color.grey_v4)
            )

        } else {
            // remember keeps the flag across recompositions, so the onError and onSuccess
            // callbacks can switch the label on and off as loading results arrive.
            val error = remember {
                mutableStateOf(false)
            }
            AsyncImage(
                model = url,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp)),
                placeholder = painterResource(R.drawable.nong_long_16v9),
                onError = {
                    error.isImageError = true
                },
                onSuccess = {
                    error.isImageError = false
                },
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            if (error.isImageError) {
                Text(
                    text = "照片异常",
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.red)
                )
            }

            // RippleRedM3 is provided only around the remove button, so only its press ripple uses
            // that configuration.
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleRedM3
            ) {
                // Removal subtracts this wrapper from the current cover list and assigns the new
                // list back, so observers of coverMedias receive a fresh value. The !! requires
                // coverMedias to hold a list at that point. The offset pushes the button out past
                // the tile's top-right corner.
                IconButton(
                    onClick = {
                        model.coverMedias.value = model.coverMedias.value!!.minus(wrapper)
                    },
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_baseline_cancel_24),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(24.dp, (-24).dp)
                )
            }
        }

        if (wrapper != null) {
            // collectAsState recomposes the tile on each progress emission. The cases handled
            // below are null, -1f, and values in the 0 to 1 range.
            val uploadProcess = wrapper.uploadViewModel.uploadProcess.collectAsState()
            // The flag starts true, so a finished upload first shows the check mark. Only the
            // effect below sets it false.
            var showingDone = remember {
                mutableStateOf(true)
            }

            // Keying on the progress value restarts the effect on every change. On reaching 1f it
            // waits three seconds, then hides the check mark. If progress changes before the delay
            // ends, the running effect is cancelled and the mark stays visible.
            LaunchedEffect(key1 = uploadProgress(uploadProcess)) {
                val uploaded = uploadProgress(uploadProcess) == 1f
                if (uploaded) {
                    wrapper.uploadViewModel.url = wrapper.uploadViewModel.url
                    delay(3.seconds)
                    showingDone.isShowingDone = false
                }
            }

            // Worked cases: -1f shows the retry chip, null shows nothing, 0.456f shows a spinner
            // with "45%", and 1f draws nothing here but is handled by the check-mark block below.
            when (uploadProgress(uploadProcess)) {
                -1f -> {
                    Text(
                        text = "重试",
                        modifier = Modifier
                            .shadow(2.dp, shape = CircleShape, clip = true)
                            .clip(CircleShape)
                            .clickable {
                                // Retry calls uploadFile on the wrapper's file with the same
                                // upload view model whose progress this tile is collecting.
                                wrapper.file.uploadFile(wrapper.uploadViewModel)
                            }
                            .border(1.dp, colorResource(R.color.red_error), CircleShape)
                            .background(color = colorResource(R.color.white), CircleShape)
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                        color = colorResource(R.color.red_error)
                    )
                }

                null -> {

                }

                else -> {
                    // The range check stops negative values other than -1f from reaching the
                    // indicator. It also excludes 1f, which belongs to the done state.
                    if (uploadProgress(uploadProcess)!! >= 0.0f && uploadProgress(uploadProcess) != 1.0f) {
                        CircularProgressIndicator(
                            progress = uploadProgress(uploadProcess)!!,
                            modifier = Modifier
                                .shadow(2.dp, CircleShape, clip = true)
                                .background(
                                    color = colorResource(R.color.white),
                                    shape = CircleShape
                                )
                        )
                        // toInt truncates, so 0.999f is shown as "99%", not "100%".
                        Text("${(uploadProgress(uploadProcess)!! * 100).toInt()}%", fontSize = 12.sp)
                    }
                }
            }
            // The check mark appears only while progress is exactly 1f and the three-second timer
            // has not yet cleared showingDone.
            if (uploadProgress(uploadProcess) == 1f && showingDone.isShowingDone) {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_check_24),
                    modifier = Modifier
                        .shadow(2.dp, CircleShape, clip = true)
                        .border(1.dp, colorResource(R.color.green_v5), CircleShape)
                        .background(
                            color = colorResource(R.color.white),
                            shape = CircleShape
                        )
                        .padding(3.dp),
                    tint = colorResource(R.color.green_v5)
                )
            }
        }
    }
}

/**
 * Draws a dashed rounded rectangle with 10px dashes and 10px gaps, in the given colour and corner
 * radius.
 */
private fun drawCoverBorder(
    color: Color,
    outer: Float,
    inner: Float,
    scope: DrawScope
) {
    // The rectangle is inset by the stroke width on every side, which keeps the centred stroke
    // inside the bounds. Example: a 270px tile with a 3px stroke gets a 264px square drawn at
    // offset (3, 3).
    val outerSize = Size(scope.size.width - inner * 2, scope.size.height - inner * 2)
    val outerOffset = Offset(inner, inner)
    // 绘制虚线边框
    scope.drawRoundRect(
        color = color,
        topLeft = outerOffset,
        size = outerSize,
        style = Stroke(
            width = inner,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(10f, 10f),
                phase = 0f
            )
        ),
        cornerRadius = CornerRadius(outer, outer)
    )
}

/**
 * These named accessors only read and write value, so call sites read as the flag they toggle.
 */
private var MutableState<Boolean>.isImageError: Boolean
    get() = value
    set(value1) {
        value = value1
    }

private var MutableState<Boolean>.isShowingDone: Boolean
    get() = value
    set(value1) {
        value = value1
    }

/**
 * Returns the latest collected progress. A null value leads to no progress overlay at all.
 */
private fun uploadProgress(state: State<Float?>): Float? = state.value
