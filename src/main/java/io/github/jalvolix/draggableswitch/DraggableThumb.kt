/*
 * Draws the thumb of a draggable switch as an icon centered inside a box. Both thumb composables
 * size that box the same way: a minimum width and height from DraggableDefaults.Thumb, then its
 * padding. DraggableThumb picks one of two icon lambdas from a boolean. DraggableThumbV2 instead
 * passes its Anchor to a single lambda that decides what to draw. A preview renders the first
 * variant in both of its states.
 */
package io.github.jalvolix.draggableswitch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Only the chosen icon lambda is composed and the other is never called, so changing isEnd swaps
 * the icon on recomposition.
 */
@Composable
fun DraggableThumb(
    isEnd: Boolean,
    modifier: Modifier = Modifier,
    startIcon: @Composable () -> Unit = DraggableDefaults.Thumb.startIcon,
    endIcon: @Composable () -> Unit = DraggableDefaults.Thumb.endIcon,
) {
    // sizeIn comes before padding, so the minimum size applies to the outer bounds and the padding
    // is taken out of that space, leaving a smaller area for the icon.
    Box(
        modifier = modifier
            .sizeIn(
                minWidth = DraggableDefaults.Thumb.size,
                minHeight = DraggableDefaults.Thumb.size,
            )
            .padding(DraggableDefaults.Thumb.padding),
        contentAlignment = Alignment.Center,
    ) {
        if (isEnd) endIcon() else startIcon()
    }
}

@Composable
fun DraggableThumbV2(
    anchor: Anchor,
    modifier: Modifier = Modifier,
    anchorIcon: @Composable (Anchor) -> Unit = {},
) {
    Box(
        modifier = modifier
            .sizeIn(
                minWidth = DraggableDefaults.Thumb.size,
                minHeight = DraggableDefaults.Thumb.size,
            )
            .padding(DraggableDefaults.Thumb.padding),
        contentAlignment = Alignment.Center,
    ) {
        // With the default empty lambda, the thumb shows no icon, only the sized and padded box.
        anchorIcon(anchor)
    }
}

@Preview(showBackground = true)
@Composable
private fun DraggableThumbPreview() {
    // One row per thumb state, label on the left and thumb pushed to the right
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Normal
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Normal")
            // The weighted spacer takes all leftover width in the row, which pushes the thumb to
            // the row's end.
            Spacer(Modifier.weight(1f))
            DraggableThumb(isEnd = false)
        }

        Spacer(Modifier.height(12.dp))

        // Loading
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Loading")
            Spacer(Modifier.weight(1f))
            // The Loading row shows the thumb with its end icon.
            DraggableThumb(isEnd = true)
        }
    }
}
