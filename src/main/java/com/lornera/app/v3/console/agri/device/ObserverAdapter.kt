/*
 * Wraps a one-argument function as an Observer and forwards each onChanged value to it. Equality
 * and hashing use the wrapped function, so two adapters around the same function compare equal.
 */
package com.lornera.app.v3.console.agri.device

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: Function1<T, *>,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // A match needs the other object to expose a functionDelegate too, and only the wrapped
        // functions are compared.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function
}
