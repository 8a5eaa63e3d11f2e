/*
 * Adapts a Kotlin lambda to a LiveData Observer, forwarding each value to it and basing equality
 * and hashing on the wrapped lambda.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ZhengXinAuthFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a fresh wrapper around one
     * lambda matches an already registered one in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
