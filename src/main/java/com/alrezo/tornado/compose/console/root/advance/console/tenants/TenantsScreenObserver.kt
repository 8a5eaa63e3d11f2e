/*
 * Adapts a Kotlin lambda into an androidx Observer that passes each onChanged value straight to
 * it.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a lambda as an Observer; equality and hash follow the wrapped function.
internal class TenantsScreenObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, not only this class, so a
        // different wrapper type holding the same lambda still compares equal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing the same delegate that equals compares keeps equal wrappers consistent in
        // hash-based collections.
        return functionDelegate.hashCode()
    }
}
