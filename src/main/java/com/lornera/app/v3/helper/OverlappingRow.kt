package com.lornera.app.v3.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * A row whose children overlap: each child starts [overlapFactor] of the previous child's width
 * before that child's end (0.5: avatars of 24dp advance by 12dp). Later children are drawn on top.
 */
@Composable
fun OverlappingRow(
    modifier: Modifier = Modifier,
    overlapFactor: Float = 0.5f,
    content: @Composable () -> Unit,
) {
    Layout(modifier = modifier, content = content) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val xs = IntArray(placeables.size)
        var x = 0
        placeables.forEachIndexed { i, p ->
            xs[i] = x
            // Each child advances x by its width times (1 - overlapFactor), truncated: 48px at 0.5
            // gives 24px. A factor of 1 stacks all at 0.
            x += (p.width * (1f - overlapFactor)).toInt()
        }
        // The farthest right edge sets the width, since the last child need not reach furthest.
        val width = placeables.indices.maxOfOrNull { xs[it] + placeables[it].width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        // The size is clamped into the constraints, so wide content is cut.
        layout(width.coerceIn(constraints.minWidth, constraints.maxWidth), height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            placeables.forEachIndexed { i, p -> p.placeRelative(xs[i], 0) }
        }
    }
}
