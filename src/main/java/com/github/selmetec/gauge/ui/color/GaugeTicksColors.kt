package com.github.selmetec.gauge.ui.color

import androidx.compose.ui.graphics.Color

/**
 * Represents Colors for Ticks on the Arc of the Gauge
 * @param smallTicks color of the small ticks on the Arc of the Gauge
 * @param bigTicks color of the big ticks on the Arc of the Gauge
 * @param bigTicksLabels color of the labels of the big ticks on the Arc of the Gauge
 */
data class GaugeTicksColors(
    val smallTicks: Color,
    val bigTicks: Color,
    val bigTicksLabels: Color
)
