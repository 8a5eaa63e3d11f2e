/*
 * Exposes the track start color as a composable color provider.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val draggableSwitchStartColor: @Composable () -> Color = {
    DraggableDefaults.Track.startColor
}
