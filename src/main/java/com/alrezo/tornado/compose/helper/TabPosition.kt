/*
 * Describes one tab's horizontal extent as a left offset and a width in Dp, with equality and
 * hashing over those two values.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.ui.unit.Dp

 class TabPosition internal constructor(val left: Dp, val width: Dp) {

    /**
     * Computed on each read rather than stored, so equals and hashCode need not include it.
     */
    val right: Dp
        get() = left + width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
