// Stand-in for the DraggableDefaults of the draggable-switch library (io.github.jalvolix.draggableswitch, not served;
// the rest of the package is vendored in the tree): the track's height and colours, the thumb's size, padding and icons.
package io.github.jalvolix.draggableswitch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object DraggableDefaults {
    object Track {
        val Height = 40.dp
        val StartColor = Color(0xFFBDBDBD)
        val EndColor = Color(0xFF4CAF50)
        @get:JvmName("startColorLower")
        val startColor = StartColor
        val stopColor = EndColor
    }

    object Thumb {
        val size = 32.dp
        val padding = 4.dp
        val StartIcon: @Composable () -> Unit = { Box(Modifier.size(12.dp).background(Color(0xFF757575), CircleShape)) }
        val EndIcon: @Composable () -> Unit = { Box(Modifier.size(12.dp).background(Color.White, CircleShape)) }
        @get:JvmName("startIconLower")
        val startIcon = StartIcon
        @get:JvmName("endIconLower")
        val endIcon = EndIcon
    }
}
