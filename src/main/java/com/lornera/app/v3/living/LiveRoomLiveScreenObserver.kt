/*
 * Wraps a function as an androidx Observer that forwards each value to it and takes equality and
 * hash from it.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveRoomLiveScreenObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Matches any FunctionAdapter Observer whose delegate is equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
