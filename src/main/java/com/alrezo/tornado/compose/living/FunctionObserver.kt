/*
 * Adapts a plain function into a lifecycle Observer and passes each changed value to that
 * function. Its hashCode also comes from the wrapped function, which keeps it consistent with
 * equals in hashed collections.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) = function(p0)

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
