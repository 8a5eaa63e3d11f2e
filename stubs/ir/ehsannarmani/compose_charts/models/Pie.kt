// Stand-in for the compose-charts library (ir.ehsannarmani.compose_charts), which the registry
// does not serve: the pie slice model that PieChart draws.
package ir.ehsannarmani.compose_charts.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** One slice: its share is data over the sum of all slices; a selected slice is pushed outwards. */
data class Pie(
    val label: String? = null,
    val data: Double,
    val color: Color = Color.Gray,
    val selected: Boolean = false,
    val selectedColor: Color = color,
) {
    sealed class Style {
        /** Filled slices from the centre. */
        data object Fill : Style()

        /** A ring of the given width. */
        data class Stroke(val width: Dp = 45.dp) : Style()
    }
}
