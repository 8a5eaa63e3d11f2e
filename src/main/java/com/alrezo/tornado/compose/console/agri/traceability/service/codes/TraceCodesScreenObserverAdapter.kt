/*
 * Turns a one-argument function into an Observer that passes each changed value to it, taking its
 * identity from that function.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; two adapters are equal when they wrap the same function.
 */
internal class TraceCodesScreenObserverAdapter(
    private val function: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> =
        function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter with the same delegate counts as
     * equal, even if it is another class.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> ->
                false
            other !is FunctionAdapter ->
                false
            else ->
                functionDelegate == other.functionDelegate
        }
    }

    /**
     * Hashes only the delegate, consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
