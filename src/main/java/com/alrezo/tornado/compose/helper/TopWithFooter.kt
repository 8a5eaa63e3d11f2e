package com.alrezo.tornado.compose.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

// Stacks children from the top; if there is room left, the last child is pinned to the bottom
object TopWithFooter : Arrangement.Vertical {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        // Children are placed back to back from the top, e.g. sizes 40 and 30 give positions 0 and
        // 40.
        var y = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = y
            y += size
        }
        // With leftover space the last child is moved down so its bottom meets totalSize, e.g. 100
        // gives it 70.
        if (y < totalSize && sizes.isNotEmpty()) {
            outPositions[outPositions.lastIndex] = totalSize - sizes.last()
        }
    }
}
