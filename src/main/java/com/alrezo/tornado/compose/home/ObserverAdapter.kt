/*
 * Wraps a lambda as a LiveData Observer. Equality and hashCode follow the wrapped function, so two
 * adapters around the same lambda compare equal, for example when removing an observer.
 */
package com.alrezo.tornado.compose.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<U>(val function: (U) -> Unit) : Observer<U>, FunctionAdapter {
    override fun onChanged(value: U) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
