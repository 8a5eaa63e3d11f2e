package com.github.selmetec.gauge.ui.color

import androidx.compose.ui.graphics.Color

/**
 * Represents Colors for the Needle and Ring of the Gauge
 * @param needle Color of the Needle
 * @param ring Color of the Ring in the middle of the gauge
 */
data class GaugeNeedleColors(
    val needle: Color,
    val ring: Color
)
