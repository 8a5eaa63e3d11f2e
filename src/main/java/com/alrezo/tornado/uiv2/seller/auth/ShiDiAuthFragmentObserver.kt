/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda count as one observer.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ShiDiAuthFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // 包装同一函数的Observer视为相等
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
