/*
 * Adapts a plain lambda into a LiveData Observer that passes every new value straight to it.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.Observer

private class LiveRoomObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when they hold an equal lambda, and hashCode below follows the same
     * rule.
     */
    override fun equals(other: Any?) =
        other is LiveRoomObserver && function == other.function

    override fun hashCode() = function.hashCode()
}
