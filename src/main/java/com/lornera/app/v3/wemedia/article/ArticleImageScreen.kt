/*
 * Shows one article picture full screen with pinch zoom, a vertical drag to dismiss and a tap to
 * toggle the app bar. The drag offset and app bar visibility live as LiveData in
 * ArticleVideoImageViewModel. The screen observes dragOffset and writes it back on every drag
 * event, so the ViewModel is the single source of both values. When a drag ends, the screen either
 * hides articleDetailsState or snaps the offset back to zero. While the image is zoomed, back
 * resets the zoom instead of leaving the screen.
 */
package com.lornera.app.v3.wemedia.article

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.ShareViewModel
import com.lornera.app.v3.helper.dpToPx
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlin.math.abs
import kotlinx.coroutines.launch
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.coil.ZoomableAsyncImage

// A zoomable article picture that can be dragged vertically to dismiss it and toggles the app bar on tap.
@Composable
fun ArticleImageScreen(
    modifier: Modifier = Modifier,
    addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    pagerState: PagerState,
    articleDetailsState: ArticleDetailsState = rememberArticleDetailsState(),
    viewModel: ArticleVideoImageViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = ShareViewModel(),
) {

    val context = LocalContext.current

    // Needed because resetZoom is a suspending call and the back callback is not.
    val coroutineScope = rememberCoroutineScope()

    // Zero is used until the LiveData has a value, so the first frame draws the image in its
    // resting place.
    val dragOffset by viewModel.dragOffset.observeAsState(Offset.Zero)

    // The threshold is measured from the resting position. For example, at density 3 this is 450
    // px, so a drag of 451 px up or down dismisses the screen.
    val canExitDragOffset = 150.dp

    val canExitDragOffsetPx = canExitDragOffset.dpToPx()

    // Remembered, so zoom level and pan survive recomposition for this image.
    val zoomableImageState = rememberZoomableImageState(rememberZoomableState())

    // A null zoom fraction counts as not zoomed, so back presses are intercepted only while the
    // image is zoomed in.
    val gestureEnabled = (zoomableImageState.zoomableState.zoomFraction ?: 0f) > 0f

    BackHandler(enabled = gestureEnabled) {
        coroutineScope.launch {
            // Only the zoom is reset. The screen stays open, and a later back press with no zoom
            // reaches the normal back handling.
            zoomableImageState.zoomableState.resetZoom()
        }
    }

    // Centring keeps a Fit-scaled picture in the middle, with bars above and below or to the
    // sides.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // videoImageURL is both the picture source and its content description. A tap flips
        // visibleAppBar through !!, so it throws if that LiveData has never had a value.
        ZoomableAsyncImage(
            model = addressModel.videoImageURL,
            contentDescription = addressModel.videoImageURL,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    // The drag offset is applied here, and the offset is read inside the lambda so
                    // that dragging updates the position without recomposing the image.
                    IntOffset(
                        dragOffset.x.toInt(),
                        dragOffset.y.toInt()
                    )
                }
                .pointerInput(Unit) {
                    // pointerInput is keyed on Unit, so the detector starts once. The threshold
                    // and articleDetailsState it uses are the ones captured in the first
                    // composition.
                    detectVerticalDragGestures(onVerticalDrag = { change, dragAmount ->
                        if (!change.isConsumed) {
                            change.consume()
                            // Only the vertical component accumulates, so the image never shifts
                            // sideways while it is dragged.
                            viewModel.dragOffset.value = dragOffset + Offset(0f, dragAmount)
                            // The bar shows only when the offset is exactly zero, so any drag away
                            // from rest, for example 5px down, hides it.
                            viewModel.visibleAppBar.value = dragOffset.y == 0f
                        }
                    }, onDragEnd = {
                        if (abs(dragOffset.y) > canExitDragOffsetPx) {
                            // Past the threshold in either direction the screen is hidden and the
                            // offset is left where it is, so the image stays displaced as it
                            // leaves.
                            articleDetailsState.show = false
                            return@detectVerticalDragGestures
                        }
                        viewModel.dragOffset.value = Offset.Zero
                        viewModel.visibleAppBar.value = dragOffset.y == 0f
                    })
                },
            state = zoomableImageState,
            onClick = {
                viewModel.visibleAppBar.value = !viewModel.visibleAppBar.value!!
            }
        )
    }

}
