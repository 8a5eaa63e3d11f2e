/*
 * Two Compose drag switches. In each, a thumb slides along a track between anchors held by an
 * AnchoredDraggableState: one switch has two anchors driven by a Boolean, the other has two or
 * three driven by an Anchor. The track's and thumb's size callbacks record the track width and
 * thumb width. Their difference is the distance the thumb can travel, and the anchors are rebuilt
 * from it. An incoming value moves the thumb, animating once the switch is reported visible and
 * snapping before that. When the state settles on a different anchor while visible, a haptic pulse
 * plays and the matching callback runs, whether the change came from a drag or from the caller.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * 拖动开关组件，支持两种状态（开启/关闭）
 *
 * @param isEnd 当前是否为开启状态
 * @param hintText 提示文本（字符串）
 * @param onStart 关闭状态回调
 * @param onEnd 开启状态回调
 * @param modifier 修饰符
 * @param enabled 是否启用拖动
 * @param positionColor 滑块位置颜色
 * @param startColor 起始位置轨道颜色
 * @param endColor 结束位置轨道颜色
 * @param startIcon 起始位置图标
 * @param endIcon 结束位置图标
 */
@Composable
fun DraggableSwitch(
    isEnd: Boolean,
    hintText: () -> String,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    positionColor: Color? = null,
    startColor: @Composable () -> Color = { DraggableDefaults.Track.StartColor },
    endColor: @Composable () -> Color = { DraggableDefaults.Track.EndColor },
    startIcon: @Composable () -> Unit = DraggableDefaults.Thumb.StartIcon,
    endIcon: @Composable () -> Unit = DraggableDefaults.Thumb.EndIcon
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current
    // show is set only by the visibility callback below. It chooses animation over snapping for
    // incoming values and gates the haptic and callback effect at the end.
    var show by remember { mutableStateOf(false) }
    // width is the track width and contentSize the thumb width, both in pixels and both 0 until
    // the first size callbacks arrive.
    var width by remember { mutableIntStateOf(0) }
    var contentSize by remember { mutableIntStateOf(0) }
    // This is how far the thumb's left edge can travel. For example, a 300 px track with a 60 px
    // thumb gives 240, so End sits at offset 240. It is recomputed only when width or contentSize
    // change.
    val draggableAreaSpace = remember(width, contentSize) { width - contentSize }

    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // The state is created once. At first composition draggableAreaSpace is still 0, so Start and
    // End both sit at 0 until the track's onSizeChanged replaces the anchors.
    val draggableState = remember {
        // On a slow release the thumb moves to the next anchor only once past half the gap. With
        // End at 240, letting go at 130 settles on End and at 110 returns to Start. A fling faster
        // than 2048 dp per second, converted to pixels, moves on regardless of position.
        AnchoredDraggableState(
            initialValue = if (isEnd) Anchor.End else Anchor.Start,
            anchors = DraggableAnchors {
                Anchor.Start at 0f
                Anchor.End at draggableAreaSpace * 1f
            },
            positionalThreshold = { d -> d * 0.5f },
            velocityThreshold = { with(density) { 2048.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec
        )
    }
    // Reading the offset during composition makes this composable recompose as the thumb moves,
    // which feeds the hint color below.
    val offset = draggableState.requireOffset()

    // This runs on the first composition and whenever isEnd changes. show is still false at first,
    // so the initial position is snapped rather than animated.
    LaunchedEffect(isEnd) {
        val targetValue = if (isEnd) Anchor.End else Anchor.Start
        if (show) {
            draggableState.animateTo(targetValue)
        } else {
            draggableState.snapTo(targetValue)
        }
    }
    // Passed to anchoredDraggable for drags beyond the end anchors.
    val itemOverscrollEffect = ScrollableDefaults.overscrollEffect()
    // Keyed on offset, so a new derived state is built for each thumb position.
    // calculateHintTextColor receives the thumb offset and half the track width (150 for a 300 px
    // track), with the track start color when positionColor is null.
    val hintTextColor by remember(offset) {
        derivedStateOf {
            calculateHintTextColor(positionColor ?: DraggableDefaults.Track.StartColor, offset, width / 2f)
        }
    }

    DraggableTrack(
        modifier
            .height(DraggableDefaults.Track.Height)
            .fillMaxWidth()
            .onVisibilityChanged(minDurationMs = 600L) {
                // show mirrors the visibility callback, which is configured with minDurationMs =
                // 600.
                show = it
            }
            .onSizeChanged {
                width = it.width
                // Rebuilds both anchors from draggableAreaSpace, then snaps in a coroutine to the
                // anchor matching isEnd so the thumb lands on the right end after a resize.
                draggableState.updateAnchors(
                    DraggableAnchors {
                        Anchor.Start at 0f
                        Anchor.End at draggableAreaSpace * 1f
                    }
                )
                scope.launch {
                    draggableState.snapTo(if (isEnd) Anchor.End else Anchor.Start)
                }
            },
        offset,
        true,
        startColor,
        endColor
    ) {
        // Hint Text
        Text(
            text = hintText(),
            modifier = Modifier
                .align(Alignment.Center)
                .animateContentSize(),
            color = hintTextColor,
            fontSize = 12.sp,
            maxLines = 1
        )
        // Thumb
        DraggableThumb(
            isEnd,
            Modifier
                .offset { IntOffset(draggableState.offset.roundToInt(), 0) }
                .onSizeChanged {
                    // The thumb width feeds draggableAreaSpace, but the anchors are only rebuilt
                    // in the track's size callback.
                    contentSize = it.width
                }
                .anchoredDraggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    overscrollEffect = itemOverscrollEffect
                ),
            startIcon,
            endIcon
        )
    }

    // Keyed on settledValue, so this runs on the first composition and each time the state settles
    // on a different anchor, from a drag or from the isEnd effect. Nothing fires while show is
    // false, which includes the first composition.
    LaunchedEffect(draggableState.settledValue) {
        if (draggableState.settledValue == Anchor.End && show) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.ToggleOn)
            onEnd()
        }
        if (draggableState.settledValue == Anchor.Start && show) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.ToggleOff)
            onStart()
        }
    }
}

/**
 * 拖动开关组件，支持两个或三个锚点
 *
 * @param anchor 当前锚点
 * @param modifier 修饰符
 * @param anchorCount 锚点数量，为 2 时没有中间锚点
 * @param hintText 提示文本（字符串），为空时显示各锚点的位置文本
 * @param positionText 各锚点的位置文本
 * @param positionColor 滑块位置颜色
 * @param anchorIcon 锚点图标
 * @param anchorColor 锚点轨道颜色
 * @param onAnchor 锚点回调
 * @param enabled 是否启用拖动
 */
@Composable
fun DraggableSwitchV2(
    anchor: Anchor,
    modifier: Modifier = Modifier,
    anchorCount: Int = 2,
    hintText: () -> String,
    positionText: (Anchor) -> String = { "" },
    positionColor: Color? = null,
    anchorIcon: @Composable (Anchor) -> Unit,
    anchorColor: @Composable (Anchor) -> Color,
    onAnchor: (Anchor) -> Unit,
    enabled: Boolean = true
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current
    // Same roles as in DraggableSwitch: show gates animation and callbacks, and width minus
    // contentSize gives the thumb's travel.
    var show by remember { mutableStateOf(false) }
    var width by remember { mutableIntStateOf(0) }
    var contentSize by remember { mutableIntStateOf(0) }
    val draggableAreaSpace = remember(width, contentSize) { width - contentSize }

    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // anchorCount 2 gives Start and End. Any other count adds Center at half the travel, so a 240
    // px travel puts Center at 120 and End at 240.
    val draggableState = remember {
        AnchoredDraggableState(
            initialValue = anchor,
            anchors = if (anchorCount == 2) {
                DraggableAnchors {
                    Anchor.Start at 0f
                    Anchor.End at draggableAreaSpace * 1f
                }
            } else {
                // With three anchors the half-gap threshold applies between neighbours. Dragging
                // from Start and letting go at 70 settles on Center (past 60), while letting go at
                // 50 returns to Start.
                DraggableAnchors {
                    Anchor.Start at 0f
                    Anchor.Center at draggableAreaSpace / 2f
                    Anchor.End at draggableAreaSpace * 1f
                }
            },
            positionalThreshold = { d -> d * 0.5f },
            velocityThreshold = { with(density) { 2048.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = decayAnimationSpec
        )
    }
    val offset = draggableState.requireOffset()

    // Animates to the new anchor when visible and snaps when hidden. The settled-value effect then
    // reports the result through onAnchor only if show is true.
    LaunchedEffect(anchor) {
        if (show) {
            draggableState.animateTo(anchor)
        } else {
            draggableState.snapTo(anchor)
        }
    }
    val itemOverscrollEffect = ScrollableDefaults.overscrollEffect()
    val hintTextColor by remember(offset) {
        derivedStateOf {
            calculateHintTextColor(positionColor ?: DraggableDefaults.Track.StartColor, offset, width / 2f)
        }
    }
    // 滑块将要停靠的锚点对应的位置文本隐藏
    val startAlpha by animateFloatAsState(if (draggableState.targetValue == Anchor.Start) 0f else 1f)
    // targetValue changes during a drag as the thumb crosses thresholds, so labels fade while
    // dragging, not only after release.
    val centerAlpha by animateFloatAsState(if (draggableState.targetValue == Anchor.Center) 0f else 1f)
    val endAlpha by animateFloatAsState(if (draggableState.targetValue == Anchor.End) 0f else 1f)

    // DraggableTrackV2 also receives the thumb width, anchor count and anchorColor.
    DraggableTrackV2(
        modifier
            .height(DraggableDefaults.Track.Height)
            .fillMaxWidth()
            .onVisibilityChanged(minDurationMs = 600L) {
                show = it
            }
            .onSizeChanged {
                width = it.width
                draggableState.updateAnchors(
                    if (anchorCount == 2) {
                        DraggableAnchors {
                            Anchor.Start at 0f
                            Anchor.End at draggableAreaSpace * 1f
                        }
                    } else {
                        DraggableAnchors {
                            Anchor.Start at 0f
                            Anchor.Center at draggableAreaSpace / 2f
                            Anchor.End at draggableAreaSpace * 1f
                        }
                    }
                )
                scope.launch {
                    // Re-snaps to the caller's anchor after the anchors change.
                    draggableState.snapTo(anchor)
                }
            },
        offset,
        contentSize,
        anchorCount,
        true,
        anchorColor
    ) {
        // Position Text
        AnimatedVisibility(
            hintText().isEmpty(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Shown only while hintText() is empty. In two-anchor mode the Center label still
            // takes a slot and shows positionText(Center), which is empty by default.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(DraggableDefaults.Track.Height),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = positionText(Anchor.Start),
                    modifier = Modifier.alpha(startAlpha),
                    color = hintTextColor,
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Text(
                    text = positionText(Anchor.Center),
                    modifier = Modifier.alpha(centerAlpha),
                    color = hintTextColor,
                    fontSize = 12.sp,
                    maxLines = 1
                )
                Text(
                    text = positionText(Anchor.End),
                    modifier = Modifier.alpha(endAlpha),
                    color = hintTextColor,
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
        // Hint Text
        val hintTextValue by remember(offset) {
            // 提示文本清空后仍显示上一次的非空文本，供退出动画使用
            var lastHintText = ""
            // hintText() is called inside derivedStateOf, so any state it reads is tracked.
            derivedStateOf {
                if (hintText().isNotEmpty()) {
                    hintText().also { lastHintText = it }
                } else {
                    lastHintText
                }
            }
        }
        // Visible only when hintText() is non-empty, the opposite of the position row, so one
        // fades in as the other fades out.
        AnimatedVisibility(
            hintText().isNotEmpty(),
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + when (anchor) {
                // Entry direction follows the current anchor. At Start the text slides in from
                // half its width to the left, at End from half its width to the right, and at
                // Center it scales in.
                Anchor.Start -> slideInHorizontally { -it / 2 }
                Anchor.Center -> scaleIn()
                Anchor.End -> slideInHorizontally { it / 2 }
            },
            exit = when (anchor) {
                // Exit uses the direction of the anchor current when the text disappears, combined
                // with a fade.
                Anchor.Start -> slideOutHorizontally { -it / 2 }
                Anchor.Center -> scaleOut()
                Anchor.End -> slideOutHorizontally { it / 2 }
            } + fadeOut()
        ) {
            Text(
                text = hintTextValue,
                modifier = Modifier.align(Alignment.Center),
                color = hintTextColor,
                fontSize = 12.sp,
                maxLines = 1
            )
        }
        // Thumb
        DraggableThumbV2(
            anchor,
            Modifier
                .offset { IntOffset(draggableState.offset.roundToInt(), 0) }
                .onSizeChanged {
                    // The thumb width feeds draggableAreaSpace. The thumb itself is given the
                    // anchor parameter, so its icon follows the caller's value rather than the
                    // live drag.
                    contentSize = it.width
                }
                .anchoredDraggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    overscrollEffect = itemOverscrollEffect
                ),
            anchorIcon
        )
    }

    // Center and End both play the ToggleOn haptic and Start plays ToggleOff. Each passes the
    // settled anchor to onAnchor, but only while show is true, so hidden snaps and the first
    // composition report nothing.
    LaunchedEffect(draggableState.settledValue) {
        if (draggableState.settledValue == Anchor.End && show) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.ToggleOn)
            onAnchor(Anchor.End)
        }
        if (draggableState.settledValue == Anchor.Center && show) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.ToggleOn)
            onAnchor(Anchor.Center)
        }
        if (draggableState.settledValue == Anchor.Start && show) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.ToggleOff)
            onAnchor(Anchor.Start)
        }
    }
}
