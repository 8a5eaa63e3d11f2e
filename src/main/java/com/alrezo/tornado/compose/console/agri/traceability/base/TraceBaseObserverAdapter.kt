/*
 * Wraps a Trace_base? callback as a LiveData Observer and passes each onChanged value to it.
 * Equality and hashing use the wrapped function, so two adapters around the same function compare
 * equal.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.lifecycle.Observer

import com.alrezo.tornado.model.api.agri.trace.Trace_base

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TraceBaseObserverAdapter(
    private val function: (value: Trace_base?) -> Unit
) : Observer<Trace_base?>, FunctionAdapter {

    override fun onChanged(value: Trace_base?) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter can match this one, not only this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
