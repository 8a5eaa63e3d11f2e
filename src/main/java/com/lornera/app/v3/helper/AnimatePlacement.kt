package com.lornera.app.v3.helper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import androidx.compose.foundation.layout.offset
import kotlinx.coroutines.launch

/**
 * Animates a layout to its new place in the parent (with a spring) when its position changes, for
 * rows of a plain Column that move as rows are added or removed.
 */
fun Modifier.animatePlacement(): Modifier = composed {
    // The scope outlives single frames, so a spring launched from the offset block keeps running
    // across frames.
    val scope = rememberCoroutineScope()
    var targetOffset by remember { mutableStateOf(IntOffset.Zero) }
    var animatable by remember { mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null) }
    this
        .onPlaced { targetOffset = it.positionInParent().round() }
        .offset {
            // The first placement only records the position; later ones animate from the old one.
            val anim = animatable ?: Animatable(targetOffset, IntOffset.VectorConverter).also { animatable = it }
            // The offset block runs on every placement pass, so a spring is launched only when the
            // target moved; launching each pass would keep restarting it.
            if (anim.targetValue != targetOffset) {
                scope.launch { anim.animateTo(targetOffset, spring(stiffness = Spring.StiffnessMediumLow)) }
            }
            // The row is drawn at the animated spot while layout already holds the new one: moved
            // from y 0 to 100 with the animation at 40, the offset is -60.
            anim.value - targetOffset
        }
}
