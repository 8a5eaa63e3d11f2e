// Stand-in for ComposeScreenshot (com.smarttoolfactory.screenshot, not served): ScreenshotBox records what it draws
// into a graphics layer, and capture() turns the layer into a bitmap delivered through imageState.
package com.smarttoolfactory.screenshot

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

sealed class ImageResult {
    object Initial : ImageResult()
    data class Error(val exception: Exception) : ImageResult()
    data class Success(val data: Bitmap) : ImageResult()
}

class ScreenshotState internal constructor() {
    internal val result: MutableState<ImageResult> = mutableStateOf(ImageResult.Initial)
    internal val requests = mutableIntStateOf(0)

    val imageState: State<ImageResult> get() = result

    val bitmap: Bitmap? get() = (result.value as? ImageResult.Success)?.data

    /** Asks the ScreenshotBox for a new image; it arrives in imageState. */
    fun capture() {
        requests.intValue++
    }
}

@Composable
fun rememberScreenshotState(): ScreenshotState = remember { ScreenshotState() }

@Composable
fun ScreenshotBox(
    modifier: Modifier = Modifier,
    screenshotState: ScreenshotState,
    content: @Composable () -> Unit,
) {
    val layer = rememberGraphicsLayer()
    val request = screenshotState.requests.intValue
    LaunchedEffect(request) {
        if (request == 0) return@LaunchedEffect
        screenshotState.result.value = try {
            ImageResult.Success(layer.toImageBitmap().asAndroidBitmap())
        } catch (e: Exception) {
            ImageResult.Error(e)
        }
    }
    Box(
        modifier = modifier.drawWithContent {
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        },
    ) {
        content()
    }
}
