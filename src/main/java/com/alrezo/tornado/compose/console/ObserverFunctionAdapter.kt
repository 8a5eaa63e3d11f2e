/*
 * Wraps a Boolean lambda as a LiveData Observer that passes each changed value straight to it.
 */
package com.alrezo.tornado.compose.console

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Boolean) -> Unit) : Observer<Boolean>,
    FunctionAdapter {
    override fun onChanged(value: Boolean) = function(value)

    override val functionDelegate = function

    /**
     * Counts as equal to any Observer that is also a FunctionAdapter with an equal delegate, not
     * just this class; hashCode agrees with this.
     */
    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
