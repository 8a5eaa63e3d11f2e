package com.lornera.app.v3.helper

import androidx.compose.ui.unit.Dp

/**
 * Immutable data class representing a tab's horizontal position & width.
 *
 * @property left the left position within the tab row of this tab
 * @property width the width of this tab
 * @constructor create a [TabPosition]
 */
class TabPosition(
    val left: Dp,
    val width: Dp
) {
    /**
     * The calculated right position for this tab.
     */
    val right: Dp
        get() = left + width

    /**
     * Equality compares only left and width; right is derived, so two positions with equal left
     * and width are always equal.
     */
    override fun equals(other: Any?) = other === this || (other is TabPosition &&
            left == other.left &&
            width == other.width)

    override fun hashCode(): Int {
        var result = left.hashCode()
        // Multiplying by 31 before adding width makes swapped left and width values hash
        // differently.
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
