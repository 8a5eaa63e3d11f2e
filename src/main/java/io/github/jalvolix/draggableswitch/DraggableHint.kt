/*
 * Blends a hint's text color from a start color toward white and draws the hint as one line of
 * titleSmall text. The width-based overload divides the drag offset by the switch width and clamps
 * the result to 0..1: offset 50 over width 200 gives a quarter blend, offsets beyond the width
 * give white, and negative ones give the start color.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

// Always yields the fully blended color; draggableOffset does not affect the result.
fun calculateHintTextColor(draggableOffset: Float): Color =
    lerp(
        start = DraggableDefaults.Track.startColor,
        stop = Color.White,
        fraction = 1f,
    )


/**
 *
 * @param startColor Color
 * @param draggableOffset Float
 * @param width Float The width of draggable switch
 * @return Color
 */
fun calculateHintTextColor(
    startColor: Color = DraggableDefaults.Track.startColor,
    draggableOffset: Float, width: Float
): Color =
    lerp(
        start = startColor,
        stop = Color.White,
        fraction = (draggableOffset / width).coerceIn(0f, 1f),
    )


@Composable
fun DraggableHint(
    text: () -> String,
    draggableOffset: Float,
    modifier: Modifier = Modifier
) {
    val color by remember(draggableOffset) {
        derivedStateOf {
            // Only draggableOffset is passed, so this call resolves to the one-argument overload
            // rather than the width-based one.
            calculateHintTextColor(
                draggableOffset = draggableOffset,
            )
        }
    }
    Text(
        text = text(),
        modifier = modifier,
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall
    )
}
