/*
 * Shared Compose building blocks for screens: a faded logo footer, centered loading, empty, error
 * and no-more placeholders, a loading dialog driven by a LoadingState holder, ViewModel lookups
 * that return Result, scroll boxes with an animated back-to-top button, and a tooltip wrapper with
 * preset defaults. The error and no-more layouts only change defaults and delegate to the empty
 * layout, so a layout change there reaches all three. The loading dialog reads show, delayShow,
 * tipString, showCancel and backHandler from its LoadingState and writes show back on cancel or
 * back press. The ViewModel helpers nest: activityViewModel throws, safeActivityViewModel wraps
 * the failure, and viewModelInStore swaps the store owner.
 */
package com.alrezo.tornado.compose.helper

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws the given drawable centered at 30% opacity; the two paddings stack, so there is 66dp above
 * and below the image and 10dp on each side within the full width.
 */
@Composable
fun DefaultFooter(@DrawableRes id: Int = R.drawable.nongjuanfenglogolite) {
    Row(
        Modifier
            .padding(vertical = 56.dp)
            .fillMaxWidth()
            .padding(10.dp), verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painterResource(id),
            Modifier.alpha(0.3f)
        )
    }
}

/**
 * Same footer with the alternate logo drawable.
 */
@Composable
fun DefaultIntelliFooter() {
    DefaultFooter(R.drawable.nongjuanfenglogolite_intelli)
}

/**
 * Column of an indicator and an optional tip, centered in a box that takes the caller's modifier;
 * pass tip = null to show only the indicator. The column fills the width and is at least 40dp
 * tall.
 */
@Composable
fun DefaultLoadingContent(
    modifier: Modifier = Modifier,
    loadIndicator: @Composable () -> Unit = {
        CircularProgressIndicator()
    },
    tip: @Composable (ColumnScope.() -> Unit)? = {
        Text(text = "加载中…", modifier = Modifier.padding(top = 20.dp), color = Color.Gray)
    }
) {
    // With propagateMinConstraints off, the caller's minimum size is not forced onto the column,
    // so it keeps its own height and is centered by align.
    Box(modifier, propagateMinConstraints = false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            loadIndicator()
            // tip has a ColumnScope receiver, so it is invoked with this column as receiver; a
            // null tip is skipped.
            tip?.invoke(this)
        }
    }

}

/**
 * Centered stack of optional image, tip and optional retry control. The default retry text calls
 * the onRetry parameter on click, so passing only onRetry wires the button; a caller that supplies
 * its own retry must call onRetry itself. The default onRetry does nothing.
 */
@Composable
fun DefaultEmptyWithRetryLayout(
    modifier: Modifier = Modifier,
    image: (@Composable () -> Unit)? = {
        Image(
            painterResource(id = R.drawable.img_empty),
            "empty",
            modifier = Modifier.height(200.dp),
            contentScale = ContentScale.FillHeight
        )
    },
    tip: @Composable () -> Unit = {
        Text("暂无数据～", color = Color.Gray)
    },
    onRetry: () -> Unit = {},
    retry: (@Composable () -> Unit)? = {
        Text(
            "重试",
            modifier = Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(onClick = onRetry)
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            colorResource(id = R.color.black_v1),
            textAlign = TextAlign.Center
        )
    },
) {
    Box(modifier, propagateMinConstraints = false) {
        Column(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // A null image or retry is skipped, leaving just the tip; the no-more layout relies on
            // this with both null.
            image?.invoke()
            tip()
            retry?.invoke()
        }
    }
}

/**
 * Error variant: the empty layout with the error image and tip, and a default onRetry that shows a
 * toast rather than retrying. Arguments are forwarded positionally, so they must stay in the same
 * order as the empty layout's parameters.
 */
@Composable
fun DefaultErrorWithRetryLayout(
    modifier: Modifier = Modifier,
    image: (@Composable () -> Unit)? = {
        Image(
            painterResource(id = R.drawable.img_error), "error",
            modifier = Modifier.height(200.dp),
            contentScale = ContentScale.FillHeight
        )
    },
    tip: @Composable () -> Unit = {
        Text("未知错误，请重试", color = Color.Gray)
    },
    onRetry: () -> Unit = {
        ToastUtil.showToast("请重新打开本页面")
    },
    retry: (@Composable () -> Unit)? = {
        Text(
            "重试",
            modifier = Modifier
                .padding(top = 20.dp)
                .then(
                    Modifier
                        .clickable(onClick = onRetry)
                        .widthIn(min = 80.dp)
                        .withButtonStyle()
                ),
            colorResource(id = R.color.black_v1),
            textAlign = TextAlign.Center
        )
    },
) {
    DefaultEmptyWithRetryLayout(modifier, image, tip, onRetry, retry)
}

/**
 * End-of-list variant with no image and no retry by default, so only the tip is drawn; onRetry
 * matters only if the caller supplies a retry composable that calls it.
 */
@Composable
fun DefaultNoMoreWithRetryLayout(
    modifier: Modifier = Modifier,
    image: (@Composable () -> Unit)? = null,
    tip: @Composable () -> Unit = {
        Text("没有更多啦", color = Color.Gray)
    },
    onRetry: () -> Unit = {},
    retry: (@Composable () -> Unit)? = null,
) {
    DefaultEmptyWithRetryLayout(modifier, image, tip, onRetry, retry)
}

/**
 * Creates the LoadingState once per call site; remember has no keys, so later changes to
 * initialShow or delayShow are ignored. The delay defaults to one second.
 */
@Composable
fun rememberLoadingState(
    initialShow: Boolean = false,
    delayShow: Duration = 1.seconds
): LoadingState {
    return remember { LoadingState(initialShow, delayShow) }
}

/**
 * Shows a dialog while loadingState.show is true, but only after loadingState.delayShow has
 * passed, so short operations finish before any dialog appears. Default content is the loading
 * column in a card at most 168dp wide, with tipString as the tip and an optional cancel button
 * that calls onDismissRequest, which by default clears show.
 */
@Composable
fun DefaultLoadingDialog(
    loadingState: LoadingState = rememberLoadingState(),
    onDismissRequest: () -> Unit = {
        loadingState.show = false
    },
    content: @Composable () -> Unit = {
        DefaultLoadingContent(
            Modifier
                .widthIn(max = 168.dp)
                .border(1.dp, colorResource(R.color.grey_v4), RoundedCornerShape(10.dp))
                .background(
                    colorResource(R.color.white),
                    RoundedCornerShape(10.dp)
                )
                .padding(top = 10.dp)
                .padding(horizontal = 30.dp, vertical = 20.dp),
            tip = {
                loadingState.tipString?.let {
                    // A null tipString draws no tip text.
                    Text(it, modifier = Modifier.padding(top = 20.dp), color = colorResource(R.color.grey_v3))
                }
                if (loadingState.showCancel) {
                    // The cancel button sits 20dp below the spinner when there is no tip text and
                    // 10dp below the tip otherwise.
                    Text("取消", modifier = Modifier
                        .clickable { onDismissRequest() }
                        .withButtonStyle(
                            Modifier.padding(top = if (loadingState.tipString.isNullOrEmpty()) 20.dp else 10.dp)
                        ))
                }
            })
    }
) {
    // innerShow is whether the dialog is actually on screen; it trails loadingState.show by the
    // delay and is cleared in composition as soon as show is false.
    var innerShow by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    // Example with delayShow of 1s: show turns true at 0s and a coroutine starts; if show turns
    // false at 0.6s, innerShow stays false and at 1s the coroutine rereads show, finds it false
    // and does nothing, so no dialog flashes. If show is still true at 1s, innerShow becomes true
    // and the dialog appears.
    if (loadingState.show) {
        // Any delay under one whole millisecond counts as zero and shows the dialog at once
        // without launching a coroutine.
        if (loadingState.delayShow.inWholeMilliseconds > 0)
            scope.launch {
                delay(loadingState.delayShow)
                if (loadingState.show) {
                    innerShow = true
                }
            }
        else innerShow = true
    } else {
        innerShow = false
    }
    // The dialog itself ignores back presses, so the handler inside its content is the only
    // back-key path; it is active only while the dialog is actually visible and the state allows
    // it, and it clears show rather than calling onDismissRequest.
    if (innerShow) {
        // Both dismiss properties are off, so the platform dialog does not call onDismissRequest
        // on back press or outside taps; the default content calls it from its cancel button.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = {
                BackHandler(loadingState.backHandler) {
                    loadingState.show = false
                }
                content()
            }
        )
    }
}

/**
 * Launches a child of the receiver scope that waits delay milliseconds and then calls timeUp. The
 * returned Job can be cancelled before timeUp runs, for example when loading ends first;
 * cancelling the scope cancels it as well.
 */
fun CoroutineScope.defaultLoadingDelay(
    delay: Long,
    timeUp: () -> Unit
) = launch {
    delay(delay)
    timeUp()
}

/**
 * Duration overload that truncates to whole milliseconds: 1500 microseconds becomes 1ms, and
 * anything under 1ms becomes 0, which delay treats as no wait.
 */
fun CoroutineScope.defaultLoadingDelay(
    duration: Duration = 1000.milliseconds,
    timeUp: () -> Unit
) = defaultLoadingDelay(duration.inWholeMilliseconds, timeUp)

/**
 * Resolves a T ViewModel from the given store instead of the nearest owner by overriding
 * LocalViewModelStoreOwner for one nested block. The inner runCatching captures a failure from
 * viewModel(); getOrThrow rethrows it into the outer runCatching, so the caller gets a failed
 * Result rather than an exception during composition.
 */
@Composable
inline fun <reified T : ViewModel, reified S : ViewModelStoreOwner> viewModelInStore(
    store: S,
): Result<T> = runCatching {
    var result: Result<T>? = null
    CompositionLocalProvider(LocalViewModelStoreOwner provides store) {
        result = runCatching { viewModel<T>() }
    }
    // CompositionLocalProvider runs its content during this call, so result has been assigned by
    // this point.
    result!!.getOrThrow()
}

/**
 * Uses LocalContext as the store owner, as when the content is hosted directly in a
 * ComponentActivity. The cast is applied to the context as it is, and a context that is not an
 * owner yields a failed Result carrying the error message.
 */
@Composable
inline fun <reified T : ViewModel> safeActivityViewModel(): Result<T> = runCatching {
    val owner = LocalContext.current as? ViewModelStoreOwner
        ?: error("Current context is not a viewModelStoreOwner.")
    viewModelInStore<T, ViewModelStoreOwner>(owner).getOrThrow()
}

/**
 * Throwing form: any failure from the context cast or the ViewModel lookup is rethrown at the call
 * site.
 */
@Composable
inline fun <reified T : ViewModel> activityViewModel() = safeActivityViewModel<T>().getOrThrow()

/**
 * Overlays a back-to-top button at the bottom end of content once the list's first visible item
 * index is greater than scrollItem; with the default of 1 it appears once index 2 is first
 * visible. A tap animates the list to index 0, and the falling index hides the button again.
 */
@Composable
fun BoxWithBackToTopButton(
    lazyListState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    scrollItem: Int = 1,
    paddingBottom: Int = 40,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showBackTop by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // frame.
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > scrollItem
        }
    }
    var pressed by remember { mutableStateOf(false) }
    // The shadow elevation animates between 2dp and 5dp as pressed changes.
    val elevation by animateDpAsState(if (pressed) 5.dp else 2.dp)
    Box(modifier, contentAlignment, propagateMinConstraints = propagateMinConstraints) {
        content()
        AnimatedVisibility(
            visible = showBackTop,
            Modifier
                .align(Alignment.BottomEnd)
                .offset((-19).dp, (-paddingBottom-5).dp),
            enter = fadeIn() + slideInVertically { h -> h },
            exit = fadeOut() + slideOutVertically { h -> h },
        ) {
            // After size(44.dp) and the inner 10dp padding, the icon is drawn in a 24dp area
            // inside a white circle with a 1dp ring; the outer 5dp padding lies outside the
            // circle.
            Icon(
                painterResource(id = R.drawable.icon_back_top),
                modifier = Modifier
                    .padding(5.dp)
                    .clickableNoRipple {
                        scope.launch {
                            lazyListState.animateScrollToItem(0)
                        }
                    }
                    // Raise the shadow while the button is held down
                    .pointerInput(Unit) {
                        detectTapGestures(onPress = {
                            pressed = true
                            tryAwaitRelease()
                            pressed = false
                        })
                    }
                    .size(44.dp)
                    .shadow(elevation, CircleShape, clip = true)
                    .clip(CircleShape)
                    .border(1.dp, colorResource(R.color.green_v6), CircleShape)
                    .background(Color.White)
                    .padding(10.dp),
                tint = colorResource(R.color.green_v2)
            )
        }
    }
}

/**
 * Same overlay for a plain scrollable driven by ScrollState, shown once the scroll offset is
 * greater than scrollY. scrollState.value is in pixels, so a custom scrollY must be in pixels too;
 * the default passes 100.dp through dpToPx.
 */
@Composable
fun BoxWithBackToTopButton(
    scrollState: ScrollState = rememberScrollState(),
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    scrollY: Float = dpToPx(100.dp),
    paddingBottom: Int = 40,
    content: @Composable BoxScope.() -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showBackTop by remember {
        derivedStateOf {
            scrollState.value > scrollY
        }
    }
    var pressed by remember { mutableStateOf(false) }
    val elevation by animateDpAsState(if (pressed) 5.dp else 2.dp)
    Box(modifier, contentAlignment, propagateMinConstraints = propagateMinConstraints) {
        content()
        AnimatedVisibility(
            visible = showBackTop,
            Modifier
                .align(Alignment.BottomEnd)
                .offset((-19).dp, (-paddingBottom-5).dp),
            enter = fadeIn() + slideInVertically { h -> h },
            exit = fadeOut() + slideOutVertically { h -> h },
        ) {
            Icon(
                painterResource(id = R.drawable.icon_back_top),
                modifier = Modifier
                    .padding(5.dp)
                    .clickableNoRipple {
                        scope.launch {
                            // Scrolling back to offset 0 brings the value to or below scrollY,
                            // which hides the button.
                            scrollState.animateScrollTo(0)
                        }
                    }
                    // Raise the shadow while the button is held down
                    .pointerInput(Unit) {
                        detectTapGestures(onPress = {
                            pressed = true
                            tryAwaitRelease()
                            pressed = false
                        })
                    }
                    .size(44.dp)
                    .shadow(elevation, CircleShape, clip = true)
                    .clip(CircleShape)
                    .border(1.dp, colorResource(R.color.green_v6), CircleShape)
                    .background(Color.White)
                    .padding(10.dp),
                tint = colorResource(R.color.green_v2)
            )
        }
    }
}

/**
 * Passes every argument straight to the Material3 TooltipBox and only supplies defaults: the plain
 * tooltip position provider, a freshly remembered state, and focus and user input both enabled.
 * The opt-in is needed because TooltipBox and these defaults are marked ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipBoxDef(
    tooltip: @Composable TooltipScope.() -> Unit,
    modifier: Modifier = Modifier,
    positionProvider: PopupPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
    state: TooltipState = rememberTooltipState(),
    focusable: Boolean = true,
    enableUserInput: Boolean = true,
    content: @Composable () -> Unit
) = TooltipBox(
    positionProvider = positionProvider,
    tooltip = tooltip,
    state = state,
    modifier = modifier,
    focusable = focusable,
    enableUserInput = enableUserInput,
    content = content
)
