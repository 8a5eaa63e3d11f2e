/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hash code come from the
 * wrapped function, so two adapters over the same function compare equal.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ShopManageObserverAdapter(private val function: Function1<Any, Unit>) : FunctionAdapter, Observer<Any> {
    override fun onChanged(value: Any) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can match.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
