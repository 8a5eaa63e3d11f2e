/*
 * Holds a composable lambda that reads DraggableDefaults.Thumb.startIcon whatever anchor it
 * receives.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDraggableThumb {
    val `lambda$1131319684`: @Composable (Anchor) -> Unit = {
        DraggableDefaults.Thumb.startIcon
    }
}
