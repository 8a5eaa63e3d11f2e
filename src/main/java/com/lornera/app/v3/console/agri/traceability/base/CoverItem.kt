/*
 * Renders an optional photo slot for a trace-base edit form and tracks the upload of the chosen
 * file. CoverItem reads two flows from TraceBaseEditViewModel: cover holds what is displayed, and
 * coverMedia holds the picked file plus an upload view model whose progress flow drives the
 * overlays. When progress reaches 1f, the uploaded URL is copied into cover, so the picture and
 * the upload state share the same slot. The clear button empties both flows together.
 * drawCoverBorder supplies the dashed outline used while the slot is empty.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.uploadFile
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * The edit view model comes from the nearest store owner, while rViewModel is taken from the
 * hosting activity so its type is shared across screens; composing outside an activity context
 * throws IllegalStateException.
 */
@Composable
internal fun CoverItem(
    modifier: Modifier = Modifier,
    viewModel: TraceBaseEditViewModel = viewModel(),
    rViewModel: TraceBaseViewModel = viewModel(
        viewModelStoreOwner = LocalContext.current.getActivity()
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    ),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current

    // Both values are collected as state, so any write to cover or coverMedia, including from the
    // upload effect below, recomposes this item.
    val cover = viewModel.cover.collectAsState()
    val coverMedia = viewModel.coverMedia.collectAsState()
    Column {
        ListItem(headlineContent = {
            val text = buildAnnotatedString {
                // The heading prefix is chosen from rViewModel.type; any type outside the three
                // listed leaves the prefix empty, so only the shared suffix is shown.
                val s = when (rViewModel.type) {
                    "business" -> "业务员"
                    "store" -> "门店"
                    "online" -> "店铺"
                    else -> ""
                }
                append("${s}照片")
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.red),
                        fontFamily = FontFamily(context.getFontJinBuTi())
                    )
                ) {
                }
                withStyle(SpanStyle(colorResource(R.color.grey_v4))) {
                    append("（可选）")
                }
            }
            Text(text = text, fontSize = 16.sp)
        })
        // These are converted to pixels here, outside the draw lambda, because drawCoverBorder
        // works in raw canvas units.
        val color = colorResource(R.color.green_v5)
        val radius = dpToPx(5.dp)
        val strokeWidth = dpToPx(1.dp)
        // The box is 100dp wide and square because of aspectRatio(1f), so every overlay below is
        // centered or pinned inside a 100dp square.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .width(100.dp)
                .aspectRatio(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The Spacer is the tappable background; with a cover the grey border is fully opaque,
            // and without one its alpha is 0 so only the dashed outline shows.
            Spacer(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .border(
                        1.dp,
                        colorResource(R.color.grey_v2)
                            .copy(if (cover.value == null) 0f else 1f),
                        RoundedCornerShape(10.dp)
                    )
                    .background(colorResource(R.color.grey_v2))
                    .then(
                        // Without a cover, a custom border is drawn over the grey fill
                        if (cover.value == null) {
                            // drawBehind puts the dashed outline under the Spacer's own content,
                            // using the precomputed colour, radius and stroke width.
                            Modifier.drawBehind {
                                drawCoverBorder(color, radius, strokeWidth, this)
                            }
                        } else {
                            Modifier
                        }
                    )
                    .clickable { pickCoverMedia(context, cover, viewModel) }
            )

            // The add icon and the image below are mutually exclusive, since each depends on
            // whether cover is null.
            if (cover.value == null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_add_24),
                    modifier = Modifier.align(Alignment.Center),
                    tint = colorResource(id = R.color.grey_v4)
                )
            }

            cover.value?.let {
                // The error flag is remembered per slot, and a later successful load sets it back
                // to false, which removes the error text.
                val isImageError = remember { mutableStateOf(false) }
                AsyncImage(
                    model = it,
                    placeholder = painterResource(id = R.drawable.nong_long_16v9),
                    onSuccess = { isImageError.value = false },
                    onError = { isImageError.value = true },
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
                if (isImageError.value) {
                    Text(
                        text = "照片异常",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(id = R.color.red)
                    )
                }

                // The red ripple configuration applies only to the clear button inside this
                // provider.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides RippleRedM3
                ) {
                    // Clearing both flows at once also removes the progress, retry and check
                    // overlays, because they exist only while coverMedia is non-null.
                    IconButton(
                        onClick = {
                            viewModel.cover.value = null
                            viewModel.coverMedia.value = null
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(24.dp, (-24).dp)
                    ) {
                        androidx.compose.material3.Icon(
                            imageVector = Icons.Rounded.Clear,
                            contentDescription = null
                        )
                    }
                }
            }

            // Progress values are read as follows: null shows nothing, -1f shows retry, values
            // from 0 up to but not including 1 show a spinner, and exactly 1f marks the upload as
            // done.
            coverMedia.value?.let { media ->
                val uploadProgress = media.uploadViewModel.uploadProcess.collectAsState()
                val isShowCheck = remember { mutableStateOf(true) }
                // The effect restarts on every progress change; only the 1f case publishes the
                // uploaded URL into cover, keeps the check visible for three seconds and then
                // hides it.
                LaunchedEffect(uploadProgress.value) {
                    if (uploadProgress.value == 1f) {
                        viewModel.cover.value = media.uploadViewModel.url
                        // 清除成功状态
                        delay(3.seconds)
                        isShowCheck.value = false
                    }
                }

                // Tapping retry starts the upload again with the same file and upload view model,
                // so progress updates keep arriving through the same flow.
                if (uploadProgress.value == -1f) {
                    Text(
                        text = "重试",
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .clip(CircleShape)
                            .clickable { media.file.uploadFile(media.uploadViewModel) }
                            .border(
                                1.dp,
                                colorResource(id = R.color.red_error),
                                shape = CircleShape
                            )
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(horizontal = 15.dp, vertical = 5.dp),
                        color = colorResource(id = R.color.red_error)
                    )
                }

                // The 1f case is excluded here because the check mark replaces the spinner once
                // the upload finishes.
                if (uploadProgress.value != null &&
                    uploadProgress.value!! >= 0f &&
                    uploadProgress.value != 1f
                ) {
                    CircularProgressIndicator(
                        progress = uploadProgress.value!!,
                        modifier = Modifier
                            .shadow(2.dp, CircleShape, true)
                            .background(colorResource(id = R.color.white), CircleShape)
                    )
                    // The fraction is truncated, not rounded; for example, 0.456 becomes 45.6 and
                    // is shown as 45%.
                    Text(
                        text = "${(uploadProgress.value!! * 100).toInt()}%",
                        fontSize = 12.sp
                    )
                }

                // isShowCheck starts true, so the check appears as soon as progress hits 1f and
                // disappears after the effect's delay ends.
                if (uploadProgress.value == 1f && isShowCheck.value) {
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

/**
 * Draws a dashed rounded rectangle the size of the current draw area, using radius and strokeWidth
 * in pixels.
 */
private fun drawCoverBorder(
    color: Color,
    radius: Float,
    strokeWidth: Float,
    scope: DrawScope
) {
    scope.run {
        val canvasSize = size
        // The dash pattern scales with the width: for a 300px slot the intervals are 120px drawn
        // and 60px skipped, repeating every 180px around the outline.
        val stroke = Stroke(
            width = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(
                    canvasSize.width * 4 / 10,
                    canvasSize.width / 5
                )
            )
        )
        // With no offset given, drawRoundRect fills the whole draw area, so the outline traces the
        // edge of the Spacer it is attached to.
        drawRoundRect(
            color = color,
            style = stroke,
            cornerRadius = CornerRadius(radius, radius)
        )
    }
}
