package com.lornera.app.v3.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures [viewToMeasure] without constraints (it is not drawn) and hands its size in dp to
 * [content], which is what gets laid out.
 */
@Composable
fun MeasureUnconstrainedSize(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (width: Dp, height: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val measured = subcompose("viewToMeasure", viewToMeasure)
            .map { it.measure(Constraints()) }
        // With no children to measure, width and height become 0dp.
        val width = (measured.maxOfOrNull { it.width } ?: 0).toDp()
        val height = (measured.maxOfOrNull { it.height } ?: 0).toDp()
        val placeables = subcompose("content") { content(width, height) }
            .map { it.measure(constraints) }
        // The layout takes the largest content child's size.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            // Every content child is placed at the origin, on top of the others.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
