package com.lornera.app.v3.helper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * 如果size不能把parentsize撑开那么size的末尾一个元素会贴到parentSize的尾巴
 */
object TopWithFooter : Arrangement.Vertical {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        var currentOffset = 0
        sizes.forEachIndexed { index, size ->
            outPositions[index] = currentOffset
            currentOffset += size
        }
        // When the children underfill the parent, only the last child moves to end flush with
        // totalSize; the others stay stacked from zero. With no children nothing is moved.
        if (currentOffset<totalSize && sizes.isNotEmpty()){
            outPositions[outPositions.lastIndex]=totalSize-sizes.last()
        }
    }
}
