/*
 * Wraps a lambda as a LiveData Observer that passes each value on to it. Equality and hash come
 * from the wrapped function, so two wrappers around the same lambda compare equal, and only other
 * FunctionAdapter observers can match.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class AuthListObserver(
    private val function: (Any?) -> Unit
) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
