package com.github.selmetec.gauge.ui.color

import androidx.compose.ui.graphics.Color

/**
 * Represents Colors for Arc of the Gauge
 * @param off Color of the part that should be off
 * @param on Color of the active part of the arc
 */
data class GaugeArcColors(
    val off: Color,
    val on: Color
)
