/*
 * Wraps a lambda as a LiveData Observer whose identity follows the lambda, so two wrappers around
 * one lambda are equal.
 */
package com.alrezo.tornado.uiv2.seller

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when (other) {
        is Observer<*> -> other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        else -> false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
