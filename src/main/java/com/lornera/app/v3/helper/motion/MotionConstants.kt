/*
 * Holds shared motion defaults: integer durations for motion, fade-in and fade-out, plus a 30 dp
 * slide distance.
 */
package com.lornera.app.v3.helper.motion

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ---- Visual effects ----

object MotionConstants {
    const val DefaultMotionDuration = 300
    const val DefaultFadeInDuration = 150
    const val DefaultFadeOutDuration = 75
    val DefaultSlideDistance: Dp = 30.dp
}
