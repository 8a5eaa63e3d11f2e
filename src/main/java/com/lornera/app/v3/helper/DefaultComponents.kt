/*
 * Provides shared Compose pieces for the app's screens: an image footer; loading, empty, error and
 * no-more layouts with an optional retry text; a loading dialog that appears only after a delay;
 * back-to-top buttons; a dashed divider; a tooltip wrapper; and an outlined dropdown field.
 * Callers drive the loading dialog by setting LoadingState.show, and the dialog turns that into
 * its own visible flag through delay coroutines in its remembered scope. The error and no-more
 * layouts forward to the empty layout with different defaults. activityViewModel looks up view
 * models in the hosting activity, so screens of one activity share them.
 */
package com.lornera.app.v3.helper

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows one drawable centred at 30% opacity. The outer 56dp vertical padding plus the inner 10dp
 * gives 66dp above and below the image and 10dp at each side.
 */
@Composable
fun DefaultFooter(
    @DrawableRes id: Int = R.drawable.nongjuanfenglogolite
) {
    Row(
        Modifier
            .padding(vertical = 56.dp)
            .fillMaxWidth().padding(10.dp),
        Arrangement.Center,
        Alignment.Top
    ) {
        Image(
            painterResource(id),
            modifier = Modifier.alpha(.3f)
        )
    }
}

@Composable
fun DefaultIntelliFooter() {
    DefaultFooter(R.drawable.nongjuanfenglogolite_intelli)
}

/**
 * Centres the indicator and the optional tip in a full-width column at least 40dp tall. Both slots
 * default to empty, so callers supply everything visible.
 */
@Composable
fun DefaultLoadingContent(
    modifier: Modifier = Modifier,
    loadIndicator: @Composable () -> Unit = {},
    tip: @Composable (ColumnScope.() -> Unit)? = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // loading indicator and tip centered
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            loadIndicator()
            // A null tip leaves only the indicator; the default empty lambda adds nothing either.
            tip?.invoke(this)
        }
    }
}

/**
 * Stacks image, tip and retry in a centred column at least 48dp tall. The default retry slot shows
 * a clickable text only when onRetry is non-null. Passing retry = null hides it whatever onRetry
 * is, and a custom retry slot replaces the default text.
 */
@Composable
fun DefaultEmptyWithRetryLayout(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    image: (@Composable () -> Unit)? = {},
    tip: (@Composable () -> Unit) = {},//提示语
    onRetry: (() -> Unit)? = {},
    retry: (@Composable () -> Unit)? = {//重试按钮默认有
        if (onRetry != null) {
            // Padding comes before clickable in the chain, so the 20dp gap above is not tappable.
            // The tappable text is at least 80dp wide and styled by withButtonStyle.
            Text(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable(onClick = onRetry)
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                text = "重试",
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center
            )
        }
    }
): Unit = Box(
    modifier = modifier,
    contentAlignment = contentAlignment
) {
    Column(
        modifier = Modifier
            .heightIn(min = 48.dp)
            .align(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null image or retry slot is skipped. tip is required and always composed, even when it
        // draws nothing.
        image?.invoke()
        tip()
        retry?.invoke()
    }
}

/**
 * Reuses the empty layout with centre alignment. Its default onRetry shows a toast message, so the
 * retry text appears and responds even when the caller passes no handler.
 */
@Composable
fun DefaultErrorWithRetryLayout(
    modifier: Modifier = Modifier,
    image: (@Composable () -> (Unit))? = {},
    tip: (@Composable () -> Unit) = {},
    onRetry: (() -> Unit)? = { ToastUtil.showToast("请重新打开本页面") },
    retry: @Composable (() -> Unit)? = {//重试按钮默认有
        if (onRetry != null) {
            Text(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .then(
                        Modifier
                            .clickable(onClick = onRetry)
                            .widthIn(min = 80.dp)
                            .withButtonStyle()
                    ),
                text = "重试",
                color = colorResource(R.color.black_v1),
                textAlign = TextAlign.Center
            )
        }
    }
): Unit = DefaultEmptyWithRetryLayout(modifier, Alignment.Center, image, tip, onRetry, retry)

/**
 * Defaults image and retry to null, so by default only the tip is shown. A retry control appears
 * only when the caller passes a retry slot.
 */
@Composable
fun DefaultNoMoreWithRetryLayout(
    modifier: Modifier = Modifier,
    image: ( @Composable() (() -> (Unit)))? = null,
    tip: @Composable (() -> Unit) = {},
    onRetry: () -> Unit = { },
    retry: @Composable (() -> Unit)? = null
): Unit = DefaultEmptyWithRetryLayout(modifier, Alignment.Center, image, tip, onRetry, retry)

/**
 * The state is created once per composition entry. initialShow and delayShow are read only on the
 * first call, and later argument changes have no effect.
 */
@Composable
fun rememberLoadingState(
    initialShow: Boolean = false,
    delayShow: Duration = 1000.milliseconds,
) = remember {
    LoadingState(initialShow, delayShow)
}

/**
 * 默认的加载显示效果
 *
 * 加载根据延迟显示, 在过延迟前关闭加载不会显示。
 *
 * @param loadingState 加载状态
 * @param onDismissRequest 关闭加载事件
 * @param content 将显示的加载内容
 */
@Suppress("DuplicatedCode")
@Composable
fun DefaultLoadingDialog(
    loadingState: LoadingState = rememberLoadingState(),
    onDismissRequest: () -> Unit = { loadingState.show = false },
    content: @Composable () -> Unit = {
        DefaultLoadingContent(
            modifier = Modifier
                .widthIn(max = 168.dp)
                .border(1.dp, colorResource(R.color.grey_v4), RoundedCornerShape(10.dp))
                .background(colorResource(R.color.white), RoundedCornerShape(10.dp))
                .padding(top = 10.dp)
                .padding(horizontal = 30.dp, vertical = 20.dp)
        ) {
            // 加载提示
            loadingState.tipString?.let { tip ->
                Text(
                    text = tip,
                    modifier = Modifier.padding(top = 20.dp),
                    color = colorResource(R.color.grey_v3)
                )
            }
            // 取消加载
            if (loadingState.showCancel) {
                // Cancel goes through onDismissRequest, which by default sets show to false. Its
                // top padding is 20dp when there is no tip and 10dp below a tip.
                Text(
                    modifier = Modifier
                        .clickable { onDismissRequest() }
                        .withButtonStyle(
                            Modifier.padding(
                                top = if (loadingState.tipString.isNullOrEmpty()) 20.dp else 10.dp
                            )
                        ),
                    text = "取消"
                )
            }
        }
    }
) {
    // 延迟显示/提示加载
    var innerShow by remember {
        // innerShow starts false even when the state starts shown, so the first pass still goes
        // through the delay check below.
        mutableStateOf(false)
    }
    // The delay coroutines run in this composable's scope, so they are cancelled when the dialog
    // leaves composition.
    val scope = rememberCoroutineScope()
    // This check runs on every recomposition while show is true, so each pass can start another
    // delay coroutine; each one sets innerShow only if show is still true when its delay ends, so
    // a load closed before the delay never shows the dialog.
    if (loadingState.show) {
        // A zero or negative delay skips the coroutine and shows the dialog in the same
        // composition.
        if (loadingState.delayShow.inWholeMilliseconds > 0) {
            scope.launch {
                delay(loadingState.delayShow)
                // Re-read after the delay because show may have turned false meanwhile; without
                // this check a short load would still flash the dialog once the delay expires.
                if (loadingState.show) {
                    innerShow = true
                }
            }
        } else {
            // 直接显示
            innerShow = true
        }
    } else {
        // Clearing innerShow here hides the dialog as soon as show turns false, even if a delay
        // coroutine is still pending.
        innerShow = false
    }

    // The dialog turns off its own back-press dismissal, so the handler inside its content is the
    // only back path; it is active only while the dialog is visible and the state allows it, and
    // it sets show to false directly without going through onDismissRequest.
    if (innerShow) {
        // Outside clicks and back presses do not dismiss the dialog, so closing it depends on
        // show, the cancel text or the BackHandler inside its content.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            content = {
                BackHandler(enabled = loadingState.backHandler) {
                    loadingState.show = false
                }
                content()
            }
        )
    }
}


/**
 * ### 默认协程加载延迟
 * @param delay 延迟时间
 * @param timeUp 时间到时调用
 * @return Job
 */
fun CoroutineScope.defaultLoadingDelay(
    delay: Long,
    timeUp: () -> Unit
) = this.launch {
    // The returned Job can be cancelled before the delay ends, in which case timeUp is never
    // called.
    delay(delay)
    timeUp()
}

/**
 * ### 默认协程加载延迟
 * @param duration 延迟时间
 * @param timeUp 时间到时调用
 * @return Job
 */
fun CoroutineScope.defaultLoadingDelay(
    duration: Duration = 1000.milliseconds,
    timeUp: () -> Unit
) = defaultLoadingDelay(duration.inWholeMilliseconds, timeUp)

/**
 * Inline with a reified T so viewModel can look up the class at each call site. When getActivity
 * returns null, an IllegalStateException is thrown instead.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
inline fun <reified T : ViewModel> activityViewModel(): T = (LocalContext.current.getActivity()
    ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")).run {
    // The activity is used both as the ViewModelStoreOwner and as the source of creation extras,
    // so every composable in the same activity gets the same instance for T.
    viewModel(this, extras = this.defaultViewModelCreationExtras)
}


/**
 * 带[协程作用域]的[回顶部按钮]
 *
 * 需要传入一个[LazyListState]。以用于监听滚动项目的位置以及执行滚回顶部操作。
 *
 * @param lazyListState 布局滚动所使用的状态
 * @param modifier 外层Box的Modifier
 */
@Suppress("DuplicatedCode")
@Composable
fun BoxWithBackToTopButton(
    lazyListState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    scrollItem: Int = 1,//向下滚动n个items后可以点击
    paddingBottom: Int = 40,
    content: @Composable BoxScope.() -> Unit,
) {
    val ctx = LocalContext.current
    // Scope for the scroll-to-top launches; it is cancelled when this composable leaves
    // composition.
    val scope = rememberCoroutineScope()
    val showBackToTop by remember {
        // derivedStateOf recomputes on every index change but notifies readers only when the
        // comparison flips, so ordinary scrolling does not recompose the button.
        derivedStateOf {
            // Strictly greater than: with the default scrollItem of 1 the button appears only once
            // item index 2 is the first visible one.
            lazyListState.firstVisibleItemIndex > scrollItem
        }
    }
    // True while a press is held. It only raises the shadow and has no effect on visibility or on
    // the click.
    val showButton = remember { mutableStateOf(false) }
    // The shadow animates between 2dp at rest and 5dp while pressed, driven by the gesture loop
    // below.
    val shadowElevation by animateDpAsState(
        targetValue =
        if (showButton.value) 5.dp
        else 2.dp
    )

    // content is composed first, so the button is drawn on top of it in the Box.
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        this.content()

        // slideInVertically with the full height as offset makes the button rise from just below
        // its final position.
        val enterTransition = fadeIn() + slideInVertically {
            it
        }
        // Exit mirrors entry: the button fades and slides down by its full height.
        val exitTransition = fadeOut() + slideOutVertically {
            it
        }
        // The offset x of -(5 + 10 + 5 - 1) = -19dp and y of -(paddingBottom + 5), which is -45dp
        // with the default of 40, move the button inward from the bottom end corner.
        AnimatedVisibility(
            visible = showBackToTop,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(
                    x = -(5 + 10 + 5 - 1).dp,
                    y = -(paddingBottom + 5).dp
                ),
            enter = enterTransition,
            exit = exitTransition
        ) {
            // The 44dp circle has 10dp inner padding, leaving 24dp for the tinted drawable. The
            // 5dp outer padding comes before the click handler, so only the circle is tappable.
            Icon(
                modifier = Modifier
                    .padding(5.dp)
                    .clickableNoRipple {
                        // The tap only starts the scroll in the remembered scope; the shadow
                        // change comes from the separate pointerInput block.
                        scope.launch {
                            lazyListState.scrollToTop()
                        }

                    }
                    .pointerInput(Unit) {
                        // raise the shadow while pressed
                        awaitEachGesture {
                            // requireUnconsumed = false lets the press be seen even after
                            // clickableNoRipple, placed earlier in the chain, has consumed the
                            // down event.
                            awaitFirstDown(requireUnconsumed = false)
                            showButton.value = true
                            // Loops until every pointer is lifted or a change is consumed, for
                            // example by a scroll, then drops the shadow back; a consumed change
                            // counts as a cancel so the raised shadow cannot stick.
                            do {
                                val event = awaitPointerEvent()
                                val canceled = event.changes.any { it.isConsumed }
                            } while (!canceled && event.changes.any { it.pressed })
                            showButton.value = false
                        }
                    }
                    .size(44.dp)
                    .shadow(shadowElevation, CircleShape, true)
                    .clip(CircleShape)
                    .border(1.dp, colorResource(R.color.green_v6), CircleShape)
                    .background(Color.White)
                    .padding(10.dp),
                painter = painterResource(R.drawable.icon_back_top),
                tint = colorResource(R.color.green_v2),
            )
        }

    }


}


/**
 * 带[协程作用域]的[回顶部按钮]
 *
 * 需要传入一个[ScrollState]。以用于监听滚动项目的位置以及执行滚回顶部操作。
 *
 * @param scrollState 布局滚动所使用的状态
 * @param modifier 外层Box的Modifier
 */
@Suppress("DuplicatedCode")
@Composable
fun BoxWithBackToTopButton(
    scrollState: ScrollState = rememberScrollState(),
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    scrollY: Float = 100.dp.dpToPx(),//向下滚动n个px后可以点击
    paddingBottom: Int = 40,
    content: @Composable BoxScope.() -> Unit,
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Example: with the default of 100dp on a screen of density 3, the button appears once
    // scrollState.value goes past 300px.
    val showBackToTop by remember {
        derivedStateOf {
            // Compared in pixels against the current scroll offset; the default is 100dp converted
            // to px at the time the parameter is evaluated.
            scrollState.value > scrollY
        }
    }
    val showButton = remember { mutableStateOf(false) }
    // Press feedback matches the lazy-list version: 2dp at rest and 5dp while a press is held.
    val shadowElevation by animateDpAsState(
        targetValue =
        if (showButton.value) 5.dp
        else 2.dp
    )

    Box(
        modifier = modifier,
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints
    ) {
        // Composed before the button, so the button overlays the scrolled content.
        this.content()

        val enterTransition = fadeIn() + slideInVertically {
            it
        }
        val exitTransition = fadeOut() + slideOutVertically {
            it
        }
        // Example: a paddingBottom of 60 places the button 65dp above the bottom edge and 19dp in
        // from the end edge.
        AnimatedVisibility(
            visible = showBackToTop,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(
                    x = -(5 + 10 + 5 - 1).dp,
                    y = -(paddingBottom + 5).dp
                ),
            enter = enterTransition,
            exit = exitTransition
        ) {
            // Uses the same 44dp circle and 24dp drawable area as the lazy-list button, with the
            // outer 5dp padding outside the tappable area.
            Icon(
                modifier = Modifier
                    .padding(5.dp)
                    .clickableNoRipple {
                        scope.launch {

                            scrollState.scrollToTop()
                        }

                    }
                    .pointerInput(Unit) {
                        // raise the shadow while pressed
                        awaitEachGesture {
                            // requireUnconsumed = false lets the press be seen even after
                            // clickableNoRipple, placed earlier in the chain, has consumed the
                            // down event.
                            awaitFirstDown(requireUnconsumed = false)
                            showButton.value = true
                            // Loops until every pointer is lifted or a change is consumed, then
                            // restores the normal shadow so it cannot stay raised after a
                            // cancelled press.
                            do {
                                val event = awaitPointerEvent()
                                val canceled = event.changes.any { it.isConsumed }
                            } while (!canceled && event.changes.any { it.pressed })
                            showButton.value = false
                        }
                    }
                    .size(44.dp)
                    .shadow(shadowElevation, CircleShape, true)
                    .clip(CircleShape)
                    .border(1.dp, colorResource(R.color.green_v6), CircleShape)
                    .background(Color.White)
                    .padding(10.dp),
                painter = painterResource(R.drawable.icon_back_top),
                tint = colorResource(R.color.green_v2),
            )
        }

    }


}

/**
 * Anchors the tooltip above its content by default. Every argument is forwarded by position, so
 * the order here must match TooltipBox's parameter order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipBoxDef(
    //展示工具提示
    tooltip: @Composable TooltipScope.() -> Unit,
    modifier: Modifier = Modifier,
    positionProvider: PopupPositionProvider =
        TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above),
    state: TooltipState = rememberTooltipState(),
    /**
     * Provide if a component requires focus to show a persistent tooltip. If a persistent tooltip
     * isn't focusable, the tooltip will be dismissed when touching outside of the tooltip's window.
     * For example, if a tooltip has a tappable button and re-direction link, `focusable` should be
     * set to true.
     */
    focusable: Boolean = false,
    enableUserInput: Boolean = true,
    onDismissRequest: (() -> Unit)? = null,
    hasAction: Boolean = false,
    //触发工具提示的内容
    content: @Composable () -> Unit
) = TooltipBox(
    positionProvider, tooltip, state, modifier,
    onDismissRequest, focusable, enableUserInput, hasAction, content
)

/**
 * 自适应宽度虚线分割线
 */
@Composable
fun SingleLineWithPath(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.carbon_grey_100),
    pathEffect: PathEffect = PathEffect.dashPathEffect(
        floatArrayOf(
            10.dp.dpToPx(),
            10.dp.dpToPx()
        ), 0f
    )
) {
    // The default dash is 10dp on and 10dp off, converted to pixels, with zero phase, and the
    // Spacer's own size sets both length and thickness. Example: fillMaxWidth().height(1.dp) gives
    // a full-width 1dp dashed line.
    Spacer(
        modifier = modifier.drawBehind {
            // The line is drawn at y = height with a stroke as thick as the Spacer, so half the
            // stroke falls below the bounds; the modifier must give a height or nothing is drawn.
            drawLine(
                color = color,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = size.height,
                pathEffect = pathEffect
            )
        }
    )
}

/**
 * Draws a 40dp-high outlined field that shows text, with an optional label over its top border and
 * a trailing slot. Clicking sets state.show to true, and the dropdown slot receives that same
 * state and the field's measured size. The focused flag only switches the text, label and border
 * colours between the focused and unfocused entries of colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabelWithDropdown(
    text: String,
    modifier: Modifier = Modifier,
    state: CommonShowState = rememberCommonShowState(),
    focused: Boolean = false,
    shape: Shape = RoundedCornerShape(4.dp),
    enabled: Boolean = true,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    textContent: @Composable RowScope.() -> Unit = {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .offset(x = 10.dp)
                .padding(vertical = 8.dp),
            color =
            if (focused) colors.focusedTextColor
            else colors.unfocusedTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
    },
    label: String? = null,
    labelContent: (@Composable (CommonShowState) -> Unit)? =
        if (label.isNullOrEmpty()) null
        else {
            {
                // Moved 9dp up onto the top border and backed with a white circle shape, so the
                // label masks the border line behind it.
                Text(
                    modifier = Modifier
                        .offset(y = -9.dp)
                        .padding(start = 10.dp)
                        .background(
                            color = colorResource(R.color.white),
                            shape = CircleShape
                        )
                        .padding(horizontal = 5.dp),
                    text = label,
                    color =
                    if (focused) colors.focusedLabelColor
                    else colors.unfocusedLabelColor,
                    fontSize = 12.sp
                )
            }
        },
    trailing: @Composable ((CommonShowState) -> Unit)? = {},
    dropdown: @Composable ((CommonShowState, IntSize?) -> Unit) = { _, _ -> }
) {

    // TopStart makes the label and the dropdown start at the field's top-left corner unless they
    // align themselves.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Remembered in the Box, so the last measured size survives recompositions until
        // onSizeChanged reports a new one.
        val dropDownWidth = remember { mutableStateOf<IntSize?>(null) }
        // enabled = false only stops the click from opening the dropdown; the colours still follow
        // focused.
        Row(
            modifier = Modifier
                .fillMaxWidth()// fill boxScope width
                .height(40.dp)
                .border(
                    width = 1.dp,// 1 dp
                    color =
                    if (focused) colors.focusedIndicatorColor
                    else colors.unfocusedIndicatorColor,
                    shape = shape
                )
                .clickableNoRipple(
                    enabled = enabled,
                    onClick = { state.show = true }
                )
                .onSizeChanged {
                    // The measured row size is passed to dropdown so it can match the field width;
                    // it is null until the first layout pass.
                    dropDownWidth.value = it
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // display selected text
            textContent()
            // trailing, labelContent and dropdown all receive the same state, so each can react to
            // state.show.
            trailing?.invoke(state)
        }
        // Composed after the Row, so the label paints over the field's border.
        labelContent?.invoke(state)
        // dropdown is composed on every pass; it decides from state.show whether to show anything.
        dropdown(state, dropDownWidth.value)
    }
}

/** [DefaultLoadingDialog] of this loading state. */
@Composable
fun LoadingState.DefaultLoadingDialog() = DefaultLoadingDialog(loadingState = this)
