/*
 * Adapts a lambda taking a nullable value into a LiveData Observer whose identity is the lambda
 * itself.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {

    override fun onChanged(value: T?) = function(value)

    /**
     * Equal to any Observer exposing the same function delegate, so two wrappers of one lambda
     * match; hashCode hashes that delegate so the two agree.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = functionDelegate.hashCode()
}
