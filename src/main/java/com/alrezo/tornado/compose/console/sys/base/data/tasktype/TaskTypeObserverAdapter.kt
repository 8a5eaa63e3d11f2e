/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class TaskTypeObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) = function(value)
    /**
     * Adapters that wrap equal functions compare equal, so a new wrapper around the same function
     * matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
