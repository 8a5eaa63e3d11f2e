// Stand-in for the compose-charts library (ir.ehsannarmani.compose_charts), which the registry
// does not serve: a pie or ring chart drawn on a Canvas, with tap-to-select of a slice.
package ir.ehsannarmani.compose_charts

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import ir.ehsannarmani.compose_charts.models.Pie
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Draws [data] clockwise from the 3 o'clock position, each slice sweeping its share of 360°
 * less [spaceDegree]. Selected slices are drawn [selectedScale] larger and widened by
 * [selectedPaddingDegree] on both sides. A tap on a slice calls [onPieClick] with that slice.
 */
@Composable
fun PieChart(
    modifier: Modifier = Modifier,
    data: List<Pie>,
    onPieClick: (Pie) -> Unit = {},
    selectedScale: Float = 1.1f,
    scaleAnimEnterSpec: AnimationSpec<Float> = spring(),
    spaceDegree: Float = 0f,
    selectedPaddingDegree: Float = 4f,
    style: Pie.Style = Pie.Style.Fill,
) {
    val total = data.sumOf { it.data }
    val scale by animateFloatAsState(
        targetValue = if (data.any { it.selected }) selectedScale else 1f,
        animationSpec = scaleAnimEnterSpec,
        label = "pieScale",
    )
    Canvas(
        modifier = modifier.pointerInput(data) {
            detectTapGestures { tap ->
                if (total <= 0.0) return@detectTapGestures
                val center = Offset(size.width / 2f, size.height / 2f)
                val dx = tap.x - center.x
                val dy = tap.y - center.y
                if (sqrt(dx * dx + dy * dy) > min(size.width, size.height) / 2f * selectedScale) return@detectTapGestures
                // Angle clockwise from 3 o'clock, in 0 until 360
                val angle = (Math.toDegrees(atan2(dy, dx).toDouble()) + 360.0) % 360.0
                var start = 0.0
                for (pie in data) {
                    val sweep = pie.data / total * 360.0
                    if (angle >= start && angle < start + sweep) {
                        onPieClick(pie)
                        break
                    }
                    start += sweep
                }
            }
        }
    ) {
        if (total <= 0.0) return@Canvas
        val strokeWidth = (style as? Pie.Style.Stroke)?.width?.toPx() ?: 0f
        val baseRadius = min(size.width, size.height) / 2f / selectedScale
        var start = 0f
        data.forEach { pie ->
            val sweep = (pie.data / total * 360.0).toFloat()
            val radius = if (pie.selected) baseRadius * scale else baseRadius
            val padding = if (pie.selected) selectedPaddingDegree else 0f
            val inset = strokeWidth / 2f
            val arcRadius = radius - inset
            val topLeft = Offset(size.width / 2f - arcRadius, size.height / 2f - arcRadius)
            val arcSize = Size(arcRadius * 2f, arcRadius * 2f)
            val drawSweep = (sweep - spaceDegree + 2 * padding).coerceAtLeast(0f)
            val drawStart = start + spaceDegree / 2f - padding
            val color = if (pie.selected) pie.selectedColor else pie.color
            if (style is Pie.Style.Stroke) {
                drawArc(color, drawStart, drawSweep, useCenter = false, topLeft = topLeft, size = arcSize, style = Stroke(width = strokeWidth))
            } else {
                drawArc(color, drawStart, drawSweep, useCenter = true, topLeft = topLeft, size = arcSize)
            }
            start += sweep
        }
    }
}
