// Stand-in for the Flippable Compose library (com.wajahatkarim.flippable, not served): a card that shows its front or
// back side and turns over, with a short rotation, when its controller is told to flip.
package com.wajahatkarim.flippable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** Which side is up. */
enum class FlippableState { FRONT, BACK }

/** Turns its card over on each [flip]. */
class FlippableController {
    internal val side = mutableStateOf(FlippableState.FRONT)

    fun flip() {
        side.value = if (side.value == FlippableState.FRONT) FlippableState.BACK else FlippableState.FRONT
    }
}

@Composable
fun Flippable(
    frontSide: @Composable () -> Unit,
    backSide: @Composable () -> Unit,
    flipController: FlippableController,
    modifier: Modifier = Modifier,
    flipDurationMs: Int = 400,
    onFlippedListener: (FlippableState) -> Unit = {},
) {
    val side = flipController.side.value
    val rotation by animateFloatAsState(
        targetValue = if (side == FlippableState.FRONT) 0f else 180f,
        animationSpec = tween(flipDurationMs),
        finishedListener = { onFlippedListener(side) },
        label = "flip"
    )
    Box(modifier.graphicsLayer { rotationY = rotation }) {
        if (rotation <= 90f) frontSide() else Box(Modifier.graphicsLayer { rotationY = 180f }) { backSide() }
    }
}
