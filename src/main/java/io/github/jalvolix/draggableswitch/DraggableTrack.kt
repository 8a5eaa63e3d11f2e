/*
 * Two composables draw a pill-shaped track whose background color follows a drag offset along the
 * track's measured width. Each keeps the width reported by onSizeChanged in remembered state,
 * derives a target color from the offset and that width, and animates toward it before drawing the
 * caller's content inside the Box. A disabled track targets a transparent background.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

@Composable
fun DraggableTrack(
    modifier: Modifier,
    draggableOffset: Float,
    enabled: Boolean = true,
    startColor: @Composable () -> Color = { DraggableDefaults.Track.startColor },
    endColor: @Composable () -> Color = { DraggableDefaults.Track.stopColor },
    content: @Composable BoxScope.() -> Unit
) {
    val width = remember { mutableIntStateOf(0) }
    // The fraction reaches 1 at half the width: with width 400 px and offset 100, the fraction is
    // 100 / 200 = 0.5, halfway between the two colors.
    val currentColor = if (enabled) lerp(
        start = startColor(),
        stop = endColor(),
        fraction = (draggableOffset / (width.intValue / 2f)).coerceIn(0f, 1f)
    ) else Color.Transparent
    // A 50 ms tween eases the jump between colors computed on successive recompositions.
    val currentColorAnimated =
        animateColorAsState(currentColor, animationSpec = tween(50))

    Box(
        modifier
            .fillMaxWidth()
            .height(DraggableDefaults.Track.Height)
            .background(currentColorAnimated.value, shape = CircleShape)
            .onSizeChanged {
                // Writing the state triggers recomposition, so the color is recomputed against the
                // real width.
                width.intValue = it.width
            }
    ) {
        content()
    }
}

/**
 * Unlike DraggableTrack, this variant subtracts the thumb width and takes a color per Anchor; any
 * anchorCount other than 3 blends straight from Start to End.
 */
@Composable
fun DraggableTrackV2(
    modifier: Modifier,
    draggableOffset: Float,
    thumbWidth: Int,
    anchorCount: Int,
    enabled: Boolean = true,
    anchorColor: @Composable (Anchor) -> Color = { DraggableDefaults.Track.startColor },
    content: @Composable BoxScope.() -> Unit
) {
    val width = remember { mutableIntStateOf(0) }
    // With three anchors the color blends start→center until the offset reaches the middle anchor,
    // then center→end. Past that point the fraction is measured from the middle anchor to the end
    // anchor, so the second blend restarts from zero and reaches the end color at the end anchor.
    val currentColor = if (enabled) if (anchorCount == 3) {
        // Offset at which the thumb reaches the middle anchor
        val center = (width.intValue / 2 - 20.dp.dpToPx()).toInt()
        // Example with width 400 px, thumbWidth 80 and 20.dp equal to 40 px: center is 160, offset
        // 80 gives 0.5 between Start and Center, and offset 200 gives 40 / 160 = 0.25 between
        // Center and End.
        lerp(
            start = if (draggableOffset < center) {
                anchorColor(Anchor.Start)
            } else anchorColor(Anchor.Center),
            stop = if (draggableOffset < center) {
                anchorColor(Anchor.Center)
            } else anchorColor(Anchor.End),
            fraction = (if (draggableOffset < center) {
                draggableOffset / center
            } else (draggableOffset - center) / (width.intValue - thumbWidth - center)).coerceIn(0f, 1f)
        )
    } else lerp(
        start = anchorColor(Anchor.Start),
        stop = anchorColor(Anchor.End),
        fraction = (draggableOffset / ((width.intValue - thumbWidth) / 2f)).coerceIn(0f, 1f)
    ) else Color.Transparent
    val currentColorAnimated =
        animateColorAsState(currentColor, animationSpec = tween(50))

    Box(
        modifier
            .fillMaxWidth()
            .height(DraggableDefaults.Track.Height)
            .background(currentColorAnimated.value, shape = CircleShape)
            .onSizeChanged {
                width.intValue = it.width
            }
    ) {
        content()
    }
}
