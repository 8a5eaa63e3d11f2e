/*
 * Shows one article image that can be zoomed and dragged vertically to dismiss. The drag offset
 * lives in the view model's dragOffset LiveData, which is observed here as state and fed back into
 * the image offset, so each drag step moves the image. Releasing past 150 dp hides the details
 * view through articleDetailsState, and a shorter drag snaps the offset back to zero. The app bar
 * is shown only while the vertical offset is zero, and a tap toggles it. While zoomed, the back
 * key resets zoom instead of leaving.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.compose.helper.ShareViewModel
import com.alrezo.tornado.compose.helper.dpToPx
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import kotlin.math.abs
import kotlinx.coroutines.launch
import me.saket.telephoto.zoomable.coil.ZoomableAsyncImage
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ArticleImageScreen(
    modifier: Modifier = Modifier,
    addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    pagerState: PagerState,
    articleDetailsState: ArticleDetailsState = rememberArticleDetailsState(),
    viewModel: ArticleVideoImageViewModel = viewModel(),
    articleViewModel: ArticleDetailsViewModel = viewModel(),
    shareViewModel: ShareViewModel = ShareViewModel()
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts at Offset.Zero so the image is unshifted before the LiveData emits.
    val dragOffsetDelegate = viewModel.dragOffset.observeAsState(initial = Offset.Zero)
    // 超过该距离松手即关闭
    val pixelDistance = 150.dp.dpToPx()

    // 有放大时，返回键先复位缩放
    val zoomableImageStateSaver = rememberZoomableImageState(rememberZoomableState())
    // A null fraction counts as not zoomed, which keeps the back handler below disabled.
    val zoomFraction = zoomableImageStateSaver.zoomableState.zoomFraction ?: 0f

    // Enabled only while zoomed, so an unzoomed back press goes to other handlers.
    BackHandler(enabled = zoomFraction > 0, onBack = {
        coroutineScope.launch {
            // 先复位缩放
            zoomableImageStateSaver.zoomableState.resetZoom()
        }
    })
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        ZoomableAsyncImage(
            model = addressModel.videoImageURL,
            contentDescription = addressModel.videoImageURL,
            modifier = Modifier
                .fillMaxSize().offset {
                    // Reading the state inside the offset lambda applies drag changes at layout
                    // time without recomposing the image.
                    IntOffset(dragOffsetDelegate.value.x.toInt(), dragOffsetDelegate.value.y.toInt())
                }.pointerInput(Unit) {
                    // The check uses the absolute offset, so dragging up or down can both dismiss;
                    // if pixelDistance is 450 px, releasing at -500 closes while -200 snaps back.
                    detectVerticalDragGestures(onDragEnd = {
                        val offsetY = dragOffsetDelegate.value.y
                        if (abs(offsetY) > pixelDistance) {
                            // The offset is not reset on this path.
                            articleDetailsState.show = false
                        } else {
                            viewModel.dragOffset.value = Offset.Zero
                            viewModel.visibleAppBar.value = (dragOffsetDelegate.value.y == 0f)
                        }
                    }, onVerticalDrag = { change, dragAmount ->
                        if (!change.isConsumed) {
                            // Marks the change consumed so other handlers that check isConsumed
                            // skip this movement.
                            change.consume()
                            // Adds only the y delta to the current offset, so x keeps whatever
                            // value the LiveData holds.
                            viewModel.dragOffset.value = dragOffsetDelegate.value + Offset(0f, dragAmount)
                            viewModel.visibleAppBar.value = (dragOffsetDelegate.value.y == 0f)
                        }
                    })
                },
            state = zoomableImageStateSaver,
            contentScale = ContentScale.Fit,
            onClick = {
                viewModel.visibleAppBar.value = !viewModel.visibleAppBar.value!!
            }
        )
    }
}
