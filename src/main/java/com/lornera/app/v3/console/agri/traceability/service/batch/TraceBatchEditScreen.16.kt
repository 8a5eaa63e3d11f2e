/*
 * Renders a square cover tile whose content depends on the wrapper's upload view model. With no
 * url it shows a green outline and an add icon, and tapping the tile hands the wrapper, context
 * and model to pickMedia. Once a url exists, the tile shows the image and a close button that
 * removes the wrapper from model.coverMedias. The uploadProcess flow then picks what overlays the
 * tile: a retry chip, a progress ring with a percentage, or a check mark.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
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
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Cover photo tile: lets the user pick a cover, shows it with its upload
// progress, retry and done states, and lets it be removed.
@Composable
internal fun OneCover(
    wrapper: LocalMediaWrapper?,
    modifier: Modifier = Modifier,
    model: TraceBatchEditViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current
    // The colour is read here because colorResource is composable and cannot be called inside the
    // drawBehind lambda below.
    val green = colorResource(R.color.green_v5)

    // drawBehind works in pixels, so the 1dp stroke and 5dp corner radius are converted once per
    // composition.
    val strokeWidthPx = dpToPx(1.dp)
    val cornerRadiusPx = dpToPx(5.dp)

    Box(
        modifier = modifier.width(90.dp).aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // The Spacer is the tappable background. Clipping before clickable keeps the ripple inside
        // the rounded shape, and the border is fully transparent until a url exists.
        Spacer(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxSize()
                .aspectRatio(1f)
                .border(1.dp, colorResource(R.color.grey_v2).copy(alpha = if (wrapper?.uploadViewModel?.url != null) 1f else 0f), shape = RoundedCornerShape(10.dp))
                .background(colorResource(R.color.grey_v2))
                .then(if (wrapper?.uploadViewModel?.url != null) {
                    Modifier
                } else {
                    // Outline shown while no cover has been chosen
                    Modifier.drawBehind {
                        drawRoundRect(
                            color = green,
                            cornerRadius = CornerRadius(cornerRadiusPx),
                            style = Stroke(width = strokeWidthPx)
                        )
                    }
                })
                .clickable {
                    pickMedia(wrapper, context, model)
                }
        )
        // This condition and the one below are exact opposites, so the add icon and the image
        // branch never show together.
        if (wrapper?.uploadViewModel?.url == null) {
            Icon(painterResource(R.drawable.ic_baseline_add_24), Modifier.align(Alignment.Center), tint = colorResource(R.color.grey_v4))
        }
        if (wrapper?.uploadViewModel?.url != null) {
            // Because the flag is remembered inside this branch, it is discarded whenever the url
            // goes back to null. A successful reload clears it again.
            var error by remember { mutableStateOf(false) }
            AsyncImage(
                model = wrapper.uploadViewModel.url,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(10.dp)),
                placeholder = painterResource(R.drawable.nong_long_16v9),
                onSuccess = {
                    error = false
                },
                onError = {
                    error = true
                },
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // The error label overlays the image area only when loading the url has failed.
            if (error) {
                Text("照片异常", Modifier.align(Alignment.Center), color = colorResource(R.color.red))
            }

            // The red ripple configuration applies only to the close button inside this provider.
            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                // Removal builds a new collection without this wrapper and reassigns it so
                // observers of coverMedias see a change. The !! throws if the value is null. The
                // offset of 24dp right and 24dp up pushes the button over the tile's top-right
                // corner.
                IconButton(
                    onClick = { model.coverMedias.value = model.coverMedias.value!! - wrapper },
                    modifier = Modifier.align(Alignment.TopEnd).offset(24.dp, -24.dp)
                ) {
                    CoverCloseIcon()
                }
            }
        }
        wrapper?.let {
            val process by it.uploadViewModel.uploadProcess.collectAsState()
            // The check mark starts visible and is hidden only by the effect below.
            var checkVisible by remember { mutableStateOf(true) }
            // The effect restarts on every new process value. If progress changes again within the
            // three seconds, the delay is cancelled and the check stays visible.
            LaunchedEffect(process) {
                if (process == 1f) {//上传完成
                    wrapper.uploadViewModel.url = it.uploadViewModel.url
                    delay(3.seconds)
                    checkVisible = false
                }
            }
            // Example: 0.42 makes uploading true and shows 42%. A value of -1 gives false because
            // it is below zero, so failed applies instead. A value of 1 marks the upload as done.
            // A null value makes all three flags false or null, so no overlay appears.
            val uploading = process?.let { value -> value >= 0 && value != 1f }
            val failed = process == -1f
            val uploaded = process == 1f
            // Tapping the retry chip calls uploadFile again with the same file and upload view
            // model, so this tile keeps observing the same uploadProcess.
            if (failed) {
                Text(
                    text = "重试",
                    Modifier
                        .shadow(2.dp, CircleShape, true)
                        .clip(CircleShape)
                        .clickable { uploadFile(wrapper.file, wrapper.uploadViewModel) }
                        .border(
                            1.dp,
                            colorResource(R.color.red_error),
                            shape = CircleShape
                        )
                        .background(colorResource(R.color.white), shape = CircleShape)
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    color = colorResource(R.color.red_error)
                )
            }
            if (uploading == true) {
                // process cannot be null here, since uploading is true only for a non-null value.
                CircularProgressIndicator(
                    progress = process!!,
                    modifier = Modifier
                        .shadow(2.dp, CircleShape, true)
                        .background(colorResource(R.color.white), shape = CircleShape)
                )
                // toInt truncates, so 0.999 displays as 99% rather than rounding to 100%.
                Text("${(process!! * 100).toInt()}%", fontSize = 12.sp)
            }
            // The check mark requires both completion and the three-second window not having
            // elapsed.
            if (uploaded && checkVisible) {
                Icon(
                    painterResource(R.drawable.ic_baseline_check_24),
                    Modifier
                        .shadow(2.dp, CircleShape, true)
                        .border(
                            1.dp,
                            colorResource(R.color.green_v5),
                            shape = CircleShape
                        )
                        .background(colorResource(R.color.white), shape = CircleShape)
                        .padding(3.dp),
                    tint = colorResource(R.color.green_v5)
                )
            }
        }
    }
}
