/*
 * Adapts a Kotlin lambda to a LiveData Observer that forwards each value to it. Equality and hash
 * come from the wrapped lambda, so two adapters around one lambda count as the same observer.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BaoXianAuthObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
