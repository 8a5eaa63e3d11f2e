/*
 * Exposes DraggableDefaults.Track.stopColor through a composable lambda returning a Color.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val draggableSwitchStopColor: @Composable () -> Color = {
    DraggableDefaults.Track.stopColor
}
